/*
 * Holds a single title string read from the "title" key.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TitleDTO implements Serializable {
    @SerializedName("title") public String title;
}
