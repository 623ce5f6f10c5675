/*
 * Asks the plugin update URL for a newer build by POSTing host, SDK, plugin and client details
 * through the base class g, then parses the JSON reply into a RemotePlugin. doUpdate drives the
 * exchange: it calls connect, which uses buildHttpRequest and parseHttpResponse, and retries only
 * when connect throws. The PluginUpdaterInfo given to the constructor supplies the URL, the
 * credentials and all plugin fields. Its current plugin version must be set before an update runs.
 */
package com.miui.zeus.pm.manager;

import android.text.TextUtils;

import com.miui.zeus.utils.b_2;
import com.miui.zeus.utils.http.HttpRequest;
import com.miui.zeus.utils.http.e;
import com.miui.zeus.utils.http.f;
import com.miui.zeus.utils.http.g;

import org.json.JSONException;
import org.json.JSONObject;

final class PluginUpdater extends g<PluginUpdater.RemotePlugin> {

    public static class RemotePlugin extends f {
        public String mPluginUrl;
        public String mVersion;
        public String mMd5;
        public boolean mForceStop;

        private RemotePlugin(String jsonStr) throws JSONException {
            super(jsonStr);
        }

        @Override
        public boolean hasContent() {
            // A reply counts as having content only when both the download URL and the version are
            // non-empty.
            return !TextUtils.isEmpty(mPluginUrl) && !TextUtils.isEmpty(mVersion);
        }

        @Override
        protected void parse(JSONObject jsonObject) {
            // optString without a default yields "" for a missing "url", while "v" falls back to
            // null. "fs" equal to 1 sets mForceStop, and any other value or a missing key leaves
            // it false.
            mPluginUrl = jsonObject.optString("url");
            mVersion = jsonObject.optString("v", null);
            mForceStop = jsonObject.optInt("fs", 0) == 1;
        }

        /**
         * Swallows any construction failure, such as malformed JSON, by logging it together with
         * the raw response and returning null.
         */
        public static RemotePlugin parse(String jsonStr) {
            try {
                return new RemotePlugin(jsonStr);
            } catch (Exception e) {
                com.miui.zeus.a.a_2.b(TAG, "parse response exception, response: " + jsonStr, e);
                return null;
            }
        }
    }

    private static final String TAG = "PluginUpdater";

    private static final String KEY_API_LEVEL = "apiLevel";
    private static final String KEY_HOST_PACKAGE_NAME = "pn";
    private static final String KEY_HOST_PACKAGE_VERSION = "v";
    /**
     * Total number of connect attempts, not extra retries after the first.
     */
    private static final int MAX_RETRY_COUNT = 2;

    private PluginUpdaterInfo mPluginUpdaterInfo;

    public PluginUpdater(PluginUpdaterInfo pluginUpdaterInfo) {
        super(pluginUpdaterInfo.getUpdateUrl());
        mPluginUpdaterInfo = pluginUpdaterInfo;
    }

    @Override
    protected String getTagPrefix() {
        return TAG;
    }

    @Override
    protected HttpRequest buildHttpRequest() {
        HttpRequest httpRequest = HttpRequest.k(mUrl);
        httpRequest.a(HttpRequest.Method.POST);

        if (httpRequest == null) {
            return null;
        }

        // Fixed API level "1", the host package name, and the host version code as a decimal
        // string.
        httpRequest.g(KEY_API_LEVEL, "1");
        httpRequest.g(KEY_HOST_PACKAGE_NAME, mContext.getPackageName());
        httpRequest.g(KEY_HOST_PACKAGE_VERSION, String.valueOf(com.miui.zeus.utils.b.a_2.g(mContext)));
        addSdkAndPluginInfo(httpRequest);
        addClientInfo(httpRequest);

        com.miui.zeus.a.a_2.d(getFullTag(), "HttpRequest: " + httpRequest.toString());

        return httpRequest;
    }

    @Override
    protected RemotePlugin parseHttpResponse(String responseStr) {
        return RemotePlugin.parse(responseStr);
    }

    /**
     * Returns null when no updater info is present or when every attempt throws. The loop ends
     * after the first connect that returns normally, whatever that result holds.
     */
    public e<RemotePlugin> doUpdate() {
        e<RemotePlugin> remotePlugin = null;
        if (mPluginUpdaterInfo == null) {
            return remotePlugin;
        }
        for (int i = 0; i < MAX_RETRY_COUNT; i++) {
            try {
                remotePlugin = connect(b_2.getApplicationContext(), mPluginUpdaterInfo.getAppKey(), mPluginUpdaterInfo.getAppToken());
                break;
            } catch (Exception e) {
                com.miui.zeus.a.a_2.b(getFullTag(), "doUpdate exception", e);
            }
        }
        return remotePlugin;
    }

    /**
     * Each version is turned into a string with toString, so the current plugin version, the SDK
     * version and the joiner API version must all be non-null here.
     */
    private void addSdkAndPluginInfo(HttpRequest httpRequest) {
        httpRequest.g("pln", mPluginUpdaterInfo.getPluginName());
        httpRequest.g("plv", mPluginUpdaterInfo.getCurrentPluginVersion().toString());
        httpRequest.g("sv", mPluginUpdaterInfo.getSdkVersion().toString());
        httpRequest.g("jav", mPluginUpdaterInfo.getSdkJoinerApiVersion().toString());
    }

    private void addClientInfo(HttpRequest httpRequest) {
        // The whole client description travels as a single JSON-string parameter.
        httpRequest.g("clientInfo", new PluginUpdaterClientInfo(mContext, mPluginUpdaterInfo).clientInfo());
    }
}
