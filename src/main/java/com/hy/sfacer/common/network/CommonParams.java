/*
 * Gathers country, client version, device id, language, package, platform and time zone into one
 * JSON object; it returns null if Gson raises JsonIOException, so callers must handle null.
 */
package com.hy.sfacer.common.network;

import android.content.Context;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.hy.sfacer.utils.DeviceUtils;

import java.util.TimeZone;

public class CommonParams {
    public static JsonObject buildCommonParams(Context ctx) {
        try {
            JsonObject jo = new JsonObject();
            jo.addProperty("country", DeviceUtils.getCountry(ctx).toUpperCase());
            jo.addProperty("cversion", DeviceUtils.getClientVersion(ctx));
            jo.addProperty("did", DeviceUtils.getDeviceId(ctx));
            jo.addProperty("lang", DeviceUtils.getLanguage());
            jo.addProperty("pkgname", ctx.getPackageName());
            jo.addProperty("platform", 1);
            // zone_id and zone carry the same value.
            jo.addProperty("zone_id", getTimeZoneName());
            jo.addProperty("zone", getTimeZoneName());
            return jo;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes the default zone's short standard-time name, ignoring daylight saving, e.g. "PST" even
     * in summer.
     */
    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getDisplayName(false, TimeZone.SHORT);
    }
}
