/*
 * Request body that sends a gender string with an uploaded image under face_image.
 * GenderImageRequest has the same constructor but sends the image under image.
 */
package com.hy.sfacer.common.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.S3ImageInfo;

public class GenderFaceRequest extends BaseRequest {

    @SerializedName("gender")
    protected String gender;

    @SerializedName("face_image")
    protected S3ImageInfo faceImage;


    public GenderFaceRequest(Context context, String gender, S3ImageInfo s3ImageInfo) {

        super(context);
        this.gender = gender;
        this.faceImage = s3ImageInfo;
    }
}
