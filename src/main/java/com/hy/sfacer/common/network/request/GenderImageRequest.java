/*
 * Request body that sends a gender string with an uploaded image under image. GenderFaceRequest
 * has the same constructor but sends the image under face_image.
 */
package com.hy.sfacer.common.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.S3ImageInfo;

public class GenderImageRequest extends BaseRequest {

    @SerializedName("image")
    protected S3ImageInfo image;

    @SerializedName("gender")
    protected String gender;


    public GenderImageRequest(Context context, String gender, S3ImageInfo s3ImageInfo) {
        super(context);
        this.image = s3ImageInfo;
        this.gender = gender;
    }
}
