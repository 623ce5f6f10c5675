/*
 * Holds a celebrity look-alike report from Gson: the matched celebrity's image, name, profession
 * and description, the user's image and an integer similar_degree. Report fields come from
 * BaseDTO, and toString lists all of them, including the inherited reportId.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CelebrityReportDTO extends BaseDTO implements Serializable {

    @SerializedName("celebrity_image") public String celebrityImage;
    @SerializedName("describe") public String describe;
    @SerializedName("gender") public String gender;
    @SerializedName("name") public String name;
    @SerializedName("profession") public String profession;
    /**
     * Integer degree of similarity, which stays 0 when the key is missing.
     */
    @SerializedName("similar_degree") public int similarDegree;
    @SerializedName("user_image") public String userImage;

    @Override
    public String toString() {
        // Labels carry an m prefix and every value is quoted, even the int similarDegree, for
        // example mSimilarDegree='87'.
        final StringBuffer sb = new StringBuffer("CelebrityReportDTO{");
        sb.append("mCelebrityImage='").append(celebrityImage).append('\'');
        sb.append(", mDescribe='").append(describe).append('\'');
        sb.append(", mGender='").append(gender).append('\'');
        sb.append(", mName='").append(name).append('\'');
        sb.append(", mProfession='").append(profession).append('\'');
        sb.append(", mSimilarDegree='").append(similarDegree).append('\'');
        sb.append(", mUserImage='").append(userImage).append('\'');
        sb.append(", mReportId='").append(reportId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
