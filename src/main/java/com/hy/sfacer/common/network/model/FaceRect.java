/*
 * Face box parsed by Gson or built by FaceInfo.toFaceRect, with boxed Integer fields that may be
 * null.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FaceRect implements Serializable {
    @SerializedName("top")
    public Integer top;

    @SerializedName("left")
    public Integer left;

    @SerializedName("width")
    public Integer width;

    @SerializedName("height")
    public Integer height;
}
