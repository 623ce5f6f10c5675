/*
 * Reports the plugin download stage as a "PLUGIN_UPDATE" event. On top of the common fields it
 * adds the download URL, the file size, a caller-supplied request latency and the session
 * duration. The outcome is inferred from the error message text when the session ends.
 */
package com.miui.zeus.pm.manager.diagnose;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.a.a_2;

/**
 * Diagnose tracker for the plugin download stage
 */
public class PluginDownloadDiagnoseTracker extends PluginDiagnoseTrackerBase {

    private String mDownloadUrl;
    private long mPluginSize;
    private long mRequestElapse;

    public PluginDownloadDiagnoseTracker(Context context) {
        super(context, "PLUGIN_UPDATE");
    }

    public PluginDownloadDiagnoseTracker setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public PluginDownloadDiagnoseTracker setPluginSize(long pluginSize) {
        mPluginSize = pluginSize;
        return this;
    }

    public PluginDownloadDiagnoseTracker setNeedTrack(boolean needTrack) {
        mNeedTrack = needTrack;
        return this;
    }

    public PluginDownloadDiagnoseTracker setRequestElapse(long requestElapse) {
        mRequestElapse = requestElapse;
        return this;
    }

    @Override
    protected PluginDiagnoseTrackerBase setReason(boolean success) {
        // Checks run in order, so a message containing both "Timeout" and "pluginAlreadyExist"
        // gives "download_timeout". This method reads mErrorMessage without a null check, but
        // endSessionInternal passes false only when the message is non-empty.
        if (success) {
            mReason = "success";
        } else if (mErrorMessage.contains("Timeout"))  {
            mReason = "download_timeout";
        } else if (mErrorMessage.contains("pluginAlreadyExist")) {
            mReason = "existed";
        } else {
            mReason = "download_fail";
        }
        return this;
    }

    @Override
    protected void fillCustomizedAction(a_2 action) {
        // "lat" is the request time the caller set, while "dlat" is this session's own
        // start-to-end time.
        action.a("url", mDownloadUrl)
                .a("fs", mPluginSize)
                .a("as", com.miui.zeus.utils.b.a_2.J())
                .a("lat", mRequestElapse)
                .a("dlat", getFetchTime());
    }

    @Override
    protected void endSessionInternal() {
        if (TextUtils.isEmpty(mErrorMessage)) {
            setReason(true);
        } else {
            setReason(false);
        }
    }

}
