/*
 * Love compatibility result with two image URLs, an integer score and a content text, plus BaseDTO
 * fields; it is Serializable through BaseDTO.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

public class LoveCompatibilityV2DTO extends BaseDTO {

    @SerializedName("man_image") public String manImage;
    @SerializedName("female_image") public String femaleImage;
    @SerializedName("score") public int score;
    @SerializedName("content") public String content;

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("LoveCompatibilityV2DTO{");
        // manImage is printed under the label mMaleImage, while the other labels follow the field
        // names.
        sb.append("mMaleImage=").append(manImage);
        sb.append(", mFemaleImage='").append(femaleImage).append('\'');
        sb.append(", mScore='").append(score).append('\'');
        sb.append(", mContent='").append(content).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
