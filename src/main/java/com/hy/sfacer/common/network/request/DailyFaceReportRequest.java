/*
 * A request body that Gson serializes with the photo, face box and gender under the keys image,
 * face_rectangle and gender, alongside the common fields BaseRequest builds from the context. The
 * constructor stores the values as given.
 */
package com.hy.sfacer.common.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.FaceRect;
import com.hy.sfacer.common.network.model.S3ImageInfo;

/**
 * Daily face report: the photo, its face box and the detected gender beside the common fields.
 */
public class DailyFaceReportRequest extends BaseRequest {

    @SerializedName("image")
    protected S3ImageInfo image;

    @SerializedName("face_rectangle")
    protected FaceRect faceRectangle;

    @SerializedName("gender")
    protected String gender;

    public DailyFaceReportRequest(Context context, S3ImageInfo image, FaceRect faceRectangle, String gender) {
        super(context);
        this.image = image;
        this.faceRectangle = faceRectangle;
        this.gender = gender;
    }
}
