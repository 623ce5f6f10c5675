/*
 * Request body carrying one uploaded image under image, plus the device and time_limit fields.
 */
package com.hy.sfacer.common.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.S3ImageInfo;

public class ImageRequest extends BaseRequest {

    @SerializedName("image")
    protected S3ImageInfo image;

    public ImageRequest(Context context, S3ImageInfo image) {
        super(context);
        this.image = image;
    }
}
