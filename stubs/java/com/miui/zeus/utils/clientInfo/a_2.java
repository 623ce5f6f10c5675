// Stand-in for the Xiaomi ad SDK's client info (com.miui.zeus.utils.clientInfo.a_2): v() the device,
// w() the user's locale, x() the app, each as JSON from the Android API.
package com.miui.zeus.utils.clientInfo;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {

    public static JSONObject v(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("model", Build.MODEL).put("brand", Build.BRAND).put("os", Build.VERSION.RELEASE)
                    .put("sdk", Build.VERSION.SDK_INT);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static JSONObject w(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        JSONObject json = new JSONObject();
        try {
            json.put("language", locale.getLanguage()).put("country", locale.getCountry());
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static JSONObject x(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("packageName", context.getPackageName())
                    .put("version", com.miui.zeus.utils.b.a_2.g(context));
        } catch (JSONException ignored) {
        }
        return json;
    }
}
