/*
 * Gson target for an ethnicity result that holds the author image URL and one score per category,
 * with a toString for logging; ReportTypes maps ETHNICITY_FORECAST to this class.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

public class EthnicityReport extends BaseDTO{

    @SerializedName("author_image_url")
    public String authorImageUrl;

    @SerializedName("caucasian_score")
    public double caucasianScore;

    @SerializedName("asian_score")
    public double asianScore;

    @SerializedName("black_score")
    public double blackScore;

    @SerializedName("hispanic_or_latino_score")
    public double hispanicScore;

    /**
     * Its JSON key has no _score suffix, unlike the other score keys, so it must be matched
     * exactly if the payload changes.
     */
    @SerializedName("middle_eastern_or_north_african")
    public double middleEasternScore;

    @SerializedName("other_score")
    public double otherScore;

    @Override
    public String toString() {
        return "EthnicityReportDTO{" + "mImageUrl=" + authorImageUrl + ", "
                + "mCaucasianScore='" + caucasianScore + '\'' + ", "
                + "mAsianScore='" + asianScore + '\'' + ", "
                + "mBlackScore='" + blackScore + '\'' + ", "
                + "mLatinoScore='" + hispanicScore + '\'' + ", "
                + "mMiddleEasternScore='" + middleEasternScore + '\'' + ", "
                + "mOtherScore='" + otherScore + '\'' + '}';
    }
}
