/*
 * Gson model for one report history record: its id, module, image URL, creation time and an
 * AttachInfo with the module-specific result values. position, title and subtitle have setters so
 * callers can fill them after parsing. AttachInfo turns stored emotion and ethnicity keys into
 * display text through the application context.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.R;
import com.hy.sfacer.SFaceApplication;

import java.io.Serializable;

public class ReportRecord implements Serializable {

    @SerializedName("report_id")
    public String reportId;

    @SerializedName("module")
    public String module;

    @SerializedName("attach_info")
    public AttachInfo attachInfo;

    @SerializedName("img")
    public String imageUrl;

    private int position;

    @SerializedName("create_time")
    public long createTime;

    private String title;
    private String subtitle;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getReportId() {
        return reportId;
    }

    public String getModule() {
        return module;
    }

    public AttachInfo getAttachInfo() {
        return attachInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Gson leaves any field absent from the JSON at its default: null for strings and arrays, 0 or
     * false for primitives.
     */
    public class AttachInfo implements Serializable {

        /**
         * Kept as a string here, while FaceReportDetail parses beauty_score as a double.
         */
        @SerializedName("beauty_score")
        public String beautyScore;

        @SerializedName("gender")
        public String gender;

        @SerializedName("age")
        public int age;
        @SerializedName("win")
        public boolean win;

        @SerializedName("emotion")
        public String[] emotions;
        @SerializedName("similar_degree")
        public int similarDegree;


        @SerializedName("compati_score")
        public int compatiScore;

        @SerializedName("score")
        public float score;

        @SerializedName("max_ethnicity")
        public String maxEthnicity;

        @SerializedName("highest")
        public int highest;


        public String getBeautyScore() {
            return beautyScore;
        }

        public String getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public boolean isWin() {
            return win;
        }

        public int getSimilarDegree() {
            return similarDegree;
        }

        /**
         * Uses only the first emotion name. An empty array gives the empty string, and a name
         * outside Emotions' seven also ends as the empty string through labelFor.
         */
        public String getEmotionSummary() {
            if (emotions.length > 0) {
                return Emotions.labelFor(emotions[0], SFaceApplication.getContext());
            }
            return "";
        }

        public int getCompatiScore() {
            return compatiScore;
        }

        /**
         * other and any unrecognized key both resolve to the same string resource; the keys match
         * the category part of EthnicityReport's JSON keys.
         */
        public String getMaxEthnicityLabel() {
            int strRes;
            switch (maxEthnicity) {

                case "asian":
                    strRes = R.string.f3;
                    break;
                case "black":
                    strRes = R.string.f4;
                    break;
                case "caucasian":
                    strRes = R.string.f6;
                    break;
                case "hispanic_or_latino":
                    strRes = R.string.f8;
                    break;
                case "middle_eastern_or_north_african":
                    strRes = R.string.f9;
                    break;
                case "other":
                    strRes = R.string.f_;
                    break;
                default:
                    strRes = R.string.f_;
                    break;
            }

            return SFaceApplication.getContext().getString(strRes);
        }
    }
}
