/*
 * Gson model of the decoded data payload: the open switch, the photo URL, and lists of guide and
 * photo entries for free and paid users.
 */
package com.hy.sfacer.module.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RateConfig {


    @SerializedName("photo_url")
    public String photoUrl;

    /**
     * parseConfig compares this with 1 to set the manager's enabled flag.
     */
    @SerializedName("open")
    public int open;    //评分 open 1
    @SerializedName("protect")
    public int protect;
    @SerializedName("periods")
    public int[] periods;

    /**
     * applyRateConfig reads only the first element of each of the two guide lists.
     */
    @SerializedName("free_rate_guide")
    public ArrayList<RateGuide> freeRateGuide;
    @SerializedName("paid_rate_guide")
    public ArrayList<RateGuide> paidRateGuide;

    /**
     * applyRateConfig takes guide text and photo_name from the first element of paid_rate_gp and
     * free_rate_gp.
     */
    @SerializedName("paid_rate_gp")
    public ArrayList<RatePhoto> paidRateGp;
    @SerializedName("rate_feedback")
    public ArrayList<RatePhoto> rateFeedback;

    @SerializedName("free_rate_gp")
    public ArrayList<RatePhoto> freeRateGp;


    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getOpen() {
        return open;
    }

    public int getProtect() {
        return protect;
    }

    public int[] getPeriods() {
        return periods;
    }


    public ArrayList<RateGuide> getFreeRateGuide() {
        return freeRateGuide;
    }

    public ArrayList<RateGuide> getPaidRateGuide() {
        return paidRateGuide;
    }

    public ArrayList<RatePhoto> getPaidRateGp() {
        return paidRateGp;
    }

    public ArrayList<RatePhoto> getRateFeedback() {
        return rateFeedback;
    }

    public ArrayList<RatePhoto> getFreeRateGp() {
        return freeRateGp;
    }
}
