/*
 * Request body carrying one uploaded hand image under hand_img, plus the device and time_limit
 * fields.
 */
package com.hy.sfacer.common.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.S3ImageInfo;

public class HandRequest extends BaseRequest {

    @SerializedName("hand_img")
    protected S3ImageInfo handImg;

    public HandRequest(Context context, S3ImageInfo handImg) {
        super(context);
        this.handImg = handImg;
    }
}
