/*
 * Scores for one face image: an overall final score and per-feature scores for eyes, nose, mouth,
 * skin, expression and shape, all doubles, plus the image URL. It does not extend BaseDTO, so it
 * has no report id.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FaceScoreDTO implements Serializable {

    @SerializedName("img_url") public String imgUrl;
    @SerializedName("final_score") public double finalScore;
    @SerializedName("eyes_score") public double eyesScore;
    @SerializedName("nose_score") public double noseScore;
    @SerializedName("mouth_score") public double mouthScore;
    @SerializedName("skin_score") public double skinScore;
    @SerializedName("expression_score") public double expressionScore;
    @SerializedName("shape_score") public double shapeScore;

}
