/*
 * Gson model for the fortune forecast in FaceReportDetail: an overall score, a summary and a list
 * of FortuneIndex sub-items; subItems stays null when the JSON omits sub_items.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FortuneForecast implements Serializable {
    @SerializedName("score")
    public double score;

    @SerializedName("summary")
    public String summary;

    @SerializedName("sub_items")
    public List<FortuneIndex> subItems;

    @Override
    public String toString() {
        return "FortuneForecastDTO{" + "mScore=" + score + ", "
                + "mSummary='" + summary + '\'' + ", "
                + "mSubItems=" + subItems + '}';
    }
}
