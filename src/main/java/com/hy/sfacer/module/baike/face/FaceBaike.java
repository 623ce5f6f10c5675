/*
 * Gson model of face-reading content: a summary text plus the facial features grouped under
 * "facial_features".
 */
package com.hy.sfacer.module.baike.face;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaceBaike {
    @SerializedName("summary")
    public String summary;

    @SerializedName("facial_features")
    public List<FaceFeatureGroup> facialFeatures;
}
