/*
 * Request body that adds a fixed two-entry accept_types list to the device fields from
 * BaseRequest, with the entries in insertion order.
 */
package com.hy.sfacer.common.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AcceptTypesRequest extends BaseRequest {

    @SerializedName("accept_types")
    List<String> acceptTypes = new ArrayList<>();

    public AcceptTypesRequest(Context context) {
        super(context);
        acceptTypes.add("ACCORDING_OPTION");
        acceptTypes.add("ACCORDING_SCORE");
    }
}
