/*
 * Gson model for a daily face report, which ReportTypes maps DAILY_FACE to. It holds user details,
 * a beauty score and percentile, and nested overview, fortune forecast and advice objects.
 * isExpired compares the report date with the current clock through DateUtils.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.utils.DateUtils;

import java.io.Serializable;

public class FaceReportDetail extends BaseDTO implements Serializable {

    @SerializedName("avatar")
    public String avatarUrl;

    @SerializedName("date")
    public long date;

    @SerializedName("user_name")
    public String userName;

    @SerializedName("beauty_score")
    public double beautyScore;

    @SerializedName("percentage_beyond")
    public double percentageBeyond;

    @SerializedName("face_overview")
    public FaceOverview faceOverview;

    @SerializedName("fortune_forecast")
    public FortuneForecast fortuneForecast;

    /**
     * The JSON key is advice, not the field name, so renaming the field keeps parsing intact but
     * renaming the key breaks it.
     */
    @SerializedName("advice")
    public SuitAndTabooDTO suitAndTaboo;

    public FaceOverview getFaceOverview() {
        return faceOverview;
    }

    public FortuneForecast getFortuneForecast() {
        return fortuneForecast;
    }

    public SuitAndTabooDTO getSuitAndTaboo() {
        return suitAndTaboo;
    }

    @Override
    public String toString() {
        return "FaceReportDetailDTO{" + "mAvatar='" + avatarUrl + '\'' + ", "
                + "mDate=" + date + ", "
                + "mName='" + userName + '\'' + ", "
                + "mBeautyScore=" + beautyScore + ", "
                + "mPercentageBeyond=" + percentageBeyond + ", "
                + "mFaceOverview=" + faceOverview + ", "
                + "mFortuneForecast=" + fortuneForecast + ", "
                + "mSuitAndTaboo=" + suitAndTaboo + ", "
                + "mReportId='" + reportId + '\'' + '}';
    }

    /**
     * Passes the stored date and System.currentTimeMillis() to DateUtils.isExpired, so the result
     * changes over time and relies on date being in the unit that helper expects.
     */
    public boolean isExpired() {
        return DateUtils.isExpired(this.date, System.currentTimeMillis());
    }
}
