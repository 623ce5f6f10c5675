/*
 * Common base of the request bodies. The constructor fills device from
 * CommonParams.buildCommonParams and sets time_limit to the opposite of SubscribeHelper's
 * subscription state, so both are fixed at construction time.
 */
package com.hy.sfacer.common.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;
import com.hy.sfacer.common.network.CommonParams;
import com.hy.sfacer.module.subscribe.SubscribeHelper;

public class BaseRequest {

    @SerializedName("device")
    protected JsonObject device;

    @SerializedName("time_limit")
    protected boolean timeLimit;

    public BaseRequest(Context context) {
        this.device = CommonParams.buildCommonParams(context);
        boolean bSubscribe = SubscribeHelper.getInstance().isSubscribed();
        this.timeLimit = !bSubscribe;
    }
}
