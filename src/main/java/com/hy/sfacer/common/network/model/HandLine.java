/*
 * Gson model for one palm line entry with a name, a float score and text lines; PalmistryReport
 * holds a list of these.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HandLine implements Serializable {

    @SerializedName("hand_line")
    public String handLine;//线名
    @SerializedName("score")
    public float score;//得分
    @SerializedName("contents")
    public List<String> contents;//文案

}
