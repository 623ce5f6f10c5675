/*
 * Carries a baby-prediction result: three image URLs and a gender string filled by Gson from the
 * annotated keys, plus the report fields inherited from BaseDTO.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BabyPredictionDTO extends BaseDTO implements Serializable {

    @SerializedName("father_image_url") public String fatherImageUrl;
    @SerializedName("mother_image_url") public String motherImageUrl;
    @SerializedName("baby_image_url") public String babyImageUrl;
    @SerializedName("gender") public String gender;

}
