/*
 * Report that carries a single "characters" string from the server, plus the BaseDTO report
 * fields.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CharactersDTO extends BaseDTO implements Serializable {

    @SerializedName("characters") public String characters ;

}
