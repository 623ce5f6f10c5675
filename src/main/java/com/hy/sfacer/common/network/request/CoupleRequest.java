/*
 * Request body with two uploaded images, sent as man_image and female_image, plus the device and
 * time_limit fields.
 */
package com.hy.sfacer.common.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.S3ImageInfo;

public class CoupleRequest extends BaseRequest {

    @SerializedName("man_image")
    protected S3ImageInfo manImage;

    @SerializedName("female_image")
    protected S3ImageInfo femaleImage;


    public CoupleRequest(Context context, S3ImageInfo s3ImageInfo1, S3ImageInfo s3ImageInfo2) {
        super(context);
        // The first image argument becomes man_image and the second female_image, so argument
        // order decides the roles.
        this.manImage = s3ImageInfo1;
        this.femaleImage = s3ImageInfo2;
    }
}
