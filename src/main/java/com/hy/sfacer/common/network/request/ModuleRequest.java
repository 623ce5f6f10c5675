/*
 * Request body that lists the modules the client accepts in accept_module. The list is filled by
 * the constructor with nine fixed names, in insertion order.
 */
package com.hy.sfacer.common.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ModuleRequest extends BaseRequest {

    @SerializedName("accept_module")
    protected List<String> acceptModule = new ArrayList<>();

    public ModuleRequest(Context context) {
        super(context);
        acceptModule.add("OLD_FORECAST");
        acceptModule.add("BABY_FORECAST");
        acceptModule.add("DAILY_FACE");
        acceptModule.add("EMOTION_FORECAST");
        acceptModule.add("APPEARANCE_PK");
        acceptModule.add("CELEBRITY_SIMILARITY");
        acceptModule.add("LOVE_COMPATIBILITY_V2");
        acceptModule.add("SMILE_TEST");
        acceptModule.add("ETHNICITY_FORECAST");
    }
}
