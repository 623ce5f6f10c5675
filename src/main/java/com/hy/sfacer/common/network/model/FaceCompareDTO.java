/*
 * Face comparison result that pairs the current user's FaceScoreDTO with a competitor's, both
 * parsed from nested JSON objects.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FaceCompareDTO extends BaseDTO implements Serializable {

    @SerializedName("current_user") public FaceScoreDTO currentUser;
    @SerializedName("competitor") public FaceScoreDTO competitor;

}
