/*
 * Request body for merging a face into a template. It carries both images, a face rectangle for
 * each and an integer merge_rate. Unlike the other requests, the caller sets time_limit directly.
 */
package com.hy.sfacer.common.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.FaceRect;
import com.hy.sfacer.common.network.model.S3ImageInfo;

public class MergeRequest extends BaseRequest {

    @SerializedName("face_image")
    protected S3ImageInfo faceImage;

    @SerializedName("face_rectangle")
    protected FaceRect faceRectangle;

    @SerializedName("template_image")
    protected S3ImageInfo templateImage;

    @SerializedName("template_rectangle")
    protected FaceRect templateRectangle;

    @SerializedName("merge_rate")
    protected int mergeRate;

    public MergeRequest(Context context, S3ImageInfo f, FaceRect faceRectangle, S3ImageInfo t, FaceRect tfaceRectangle, int mergeRate, boolean limit) {
        super(context);
        this.faceImage = f;
        this.faceRectangle = faceRectangle;
        this.templateImage = t;
        this.templateRectangle = tfaceRectangle;
        this.mergeRate = mergeRate;
        // Replaces the subscription-based time_limit that BaseRequest just set; this only works
        // because it runs after super(context).
        this.timeLimit = limit;
    }
}
