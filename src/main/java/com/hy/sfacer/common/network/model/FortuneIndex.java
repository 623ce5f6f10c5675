/*
 * Gson model for one fortune sub-item inside FortuneForecast.subItems, holding an index string, a
 * name, tips and a score.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FortuneIndex implements Serializable{

    @SerializedName("index")
    public String index;

    /**
     * Filled from the JSON key name; toString prints it as mName.
     */
    @SerializedName("name")
    public String label;

    @SerializedName("tips")
    public String tips;

    @SerializedName("score")
    public double score;

    @Override
    public String toString() {
        return "FortuneIndexDTO{" + "mType='" + index + '\'' + ", "
                + "mName='" + label + '\'' + ", "
                + "mTips='" + tips + '\'' + ", "
                + "mScore=" + score + '}';
    }
}
