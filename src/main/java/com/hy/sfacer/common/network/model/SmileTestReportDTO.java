/*
 * Smile test report holding the tested image URL, the list of SmileFaceDTO faces and an evaluation
 * text, plus BaseDTO fields.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmileTestReportDTO extends BaseDTO {

    @SerializedName("img_url") public String imgUrl;
    @SerializedName("faces") public List<SmileFaceDTO> faces;
    @SerializedName("evaluation") public String evaluation;

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("SmileTestReportDTO{");
        sb.append("mImageUrl=").append(imgUrl);
        // The list prints through each SmileFaceDTO.toString, or as null if it is absent.
        sb.append(", mSmileFaceDTOS='").append(faces).append('\'');
        sb.append(", mEvaluation='").append(evaluation).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
