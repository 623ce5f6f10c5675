/*
 * Request body carrying only the device and time_limit fields from BaseRequest.
 */
package com.hy.sfacer.common.network.request;

import android.content.Context;

public class PlainRequest extends BaseRequest {

    public PlainRequest(Context context) {
        super(context);
    }
}
