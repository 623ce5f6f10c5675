/*
 * Gson model of one named group of facial features, whose "sub_type" array is parsed into its
 * FaceFeature variants.
 */
package com.hy.sfacer.module.baike.face;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaceFeatureGroup {

    @SerializedName("name")
    public String name;

    @SerializedName("sub_type")
    public List<FaceFeature> subTypes;
}
