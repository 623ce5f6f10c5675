/*
 * Gson model for the overview section of a daily face report, holding a skin score, an expression
 * score and a summary text, with a toString for logging.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FaceOverview implements Serializable{

    @SerializedName("skin_score")
    public double skinScore;

    @SerializedName("expression_score")
    public double expressionScore;

    @SerializedName("summary")
    public String summary;

    @Override
    public String toString() {
        return "FaceOverviewDTO{" + "mSkinScore=" + skinScore + ", "
                + "mExpressionScore=" + expressionScore + ", "
                + "mSummary='" + summary + '\'' + '}';
    }
}
