/*
 * Serializes a client description as a JSON string with four sections. Device, user and
 * application details come from the clientInfo a_2 helpers, and the plugin name and versions come
 * from the PluginUpdaterInfo. PluginUpdater sends the result as its "clientInfo" request
 * parameter. A failure while filling in the data is logged, and whatever was added before it is
 * still serialized.
 */
package com.miui.zeus.pm.manager;

import android.content.Context;

import org.json.JSONObject;

final class PluginUpdaterClientInfo {

    private static final String TAG = "PluginUpdaterClientInfo";

    private Context mContext;
    private PluginUpdaterInfo mPluginUpdaterInfo;

    public PluginUpdaterClientInfo(Context context, PluginUpdaterInfo pluginUpdaterInfo) {
        mContext = context;
        mPluginUpdaterInfo = pluginUpdaterInfo;
    }

    private JSONObject buildDeviceInfo() {
        return com.miui.zeus.utils.clientInfo.a_2.v(mContext);
    }

    private JSONObject buildUserInfo() {
        return com.miui.zeus.utils.clientInfo.a_2.w(mContext);
    }

    private JSONObject buildApplicationInfo() {
        return com.miui.zeus.utils.clientInfo.a_2.x(mContext);
    }

    /**
     * Unlike PluginUpdater's request parameters, the versions are put in as k objects rather than
     * as strings converted with toString. A failure partway is logged, and the keys added before
     * it are kept.
     */
    private JSONObject buildContext() {
        JSONObject commonApplicationInfo = new JSONObject();

        try {
            commonApplicationInfo.put("pln", mPluginUpdaterInfo.getPluginName());
            commonApplicationInfo.put("plv", mPluginUpdaterInfo.getCurrentPluginVersion());
            commonApplicationInfo.put("sv", mPluginUpdaterInfo.getSdkVersion());
            commonApplicationInfo.put("jav", mPluginUpdaterInfo.getSdkJoinerApiVersion());
        } catch (Exception e) {
            com.miui.zeus.a.a_2.b(TAG, "buildCommonApplicationInfo exception", e);
        }
        return commonApplicationInfo;
    }

    /**
     * Never returns null: on an exception the partly filled object is still turned into a string.
     */
    public String clientInfo() {
        JSONObject clientInfoJson = new JSONObject();
        try {
            clientInfoJson.put("deviceInfo", buildDeviceInfo());
            clientInfoJson.put("userInfo", buildUserInfo());
            clientInfoJson.put("applicationInfo", buildApplicationInfo());
            clientInfoJson.put("context", buildContext());
        } catch (Exception e) {
            com.miui.zeus.a.a_2.b(TAG, "clientInfo exception", e);
        }

        return clientInfoJson.toString();
    }
}
