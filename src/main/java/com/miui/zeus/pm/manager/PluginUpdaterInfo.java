/*
 * Holds the settings for one plugin's update check: plugin name, SDK and joiner API versions,
 * update URL, app key and token, signature MD5, and a flag for a pre-bundled asset. All of these
 * are fixed at construction. Only the current plugin version is set afterwards, through a chained
 * setter. PluginUpdater and PluginUpdaterClientInfo read these values to build the update request.
 */
package com.miui.zeus.pm.manager;

import com.miui.zeus.utils.k;

public final class PluginUpdaterInfo {
    private final String mPluginName;
    private final k mSdkVersion;
    private final k mSdkJoinerApiVersion;
    private final String mUpdateUrl;
    private final String mAppKey;
    private final String mAppToken;
    private final String mSignatureMd5;

    /**
     * Stays null until setCurrentPluginVersion is called. PluginUpdater calls toString on it while
     * building the request, so it must be set before any update runs.
     */
    private k mCurrentPluginVersion;

    private final boolean mNeedPreAsset;

    /**
     * Same as the eight-argument constructor with needPreAsset fixed to true.
     */
    public PluginUpdaterInfo(String pluginName, k sdkVersion, k sdkJoinerApiVersion,
                             String updateUrl, String appKey, String appToken, String signatureMd5) {
        mPluginName = pluginName;
        mSdkVersion = sdkVersion;
        mSdkJoinerApiVersion = sdkJoinerApiVersion;
        mUpdateUrl = updateUrl;
        mAppKey = appKey;
        mAppToken = appToken;
        mSignatureMd5 = signatureMd5;
        mNeedPreAsset = true;
    }

    public PluginUpdaterInfo(String pluginName, k sdkVersion, k sdkJoinerApiVersion,
                             String updateUrl, String appKey, String appToken, String signatureMd5, boolean needPreAsset) {
        mPluginName = pluginName;
        mSdkVersion = sdkVersion;
        mSdkJoinerApiVersion = sdkJoinerApiVersion;
        mUpdateUrl = updateUrl;
        mAppKey = appKey;
        mAppToken = appToken;
        mSignatureMd5 = signatureMd5;
        mNeedPreAsset = needPreAsset;
    }

    public String getPluginName() {
        return mPluginName;
    }

    public k getSdkVersion() {
        return mSdkVersion;
    }

    public k getSdkJoinerApiVersion() {
        return mSdkJoinerApiVersion;
    }

    public String getUpdateUrl() {
        return mUpdateUrl;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public String getAppToken() {
        return mAppToken;
    }

    /**
     * Returns this so the setter can be chained onto the constructor call.
     */
    public PluginUpdaterInfo setCurrentPluginVersion(k currentPluginVersion) {
        mCurrentPluginVersion = currentPluginVersion;
        return this;
    }

    public k getCurrentPluginVersion() {
        return mCurrentPluginVersion;
    }

    public String getSignatureMd5() {
        return mSignatureMd5;
    }

    public boolean getNeedPreAsset() {
        return mNeedPreAsset;
    }

}
