// Stand-in for the Xiaomi analytics action (com.xiaomi.a.a_2): named values, chained.
package com.xiaomi.a;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    private final JSONObject values = new JSONObject();

    public a_2 a(String key, Object value) {
        try {
            values.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
