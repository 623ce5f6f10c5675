// Stand-in for the Xiaomi ad SDK's JSON response model (com.miui.zeus.utils.http.f): parses itself
// from the JSON text it is built with.
package com.miui.zeus.utils.http;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class f {

    public f(String json) throws JSONException {
        parse(new JSONObject(json));
    }

    public abstract boolean hasContent();

    protected abstract void parse(JSONObject jsonObject);
}
