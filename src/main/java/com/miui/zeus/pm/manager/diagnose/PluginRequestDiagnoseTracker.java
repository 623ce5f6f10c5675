/*
 * Reports the plugin update request stage as a "PLUGIN_UPDATE" event, and only on failure. Latency
 * is the session time, while size and download time are sent as 0.
 */
package com.miui.zeus.pm.manager.diagnose;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.a.a_2;

public class PluginRequestDiagnoseTracker extends PluginDiagnoseTrackerBase {

    private String mDownloadUrl;

    public PluginRequestDiagnoseTracker(Context context) {
        super(context, "PLUGIN_UPDATE");
    }

    public PluginRequestDiagnoseTracker setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public long getStartTime() {
        return mStartTime;
    }

    @Override
    protected PluginDiagnoseTrackerBase setReason(boolean success) {
        // Leaves mReason untouched on success; this does not matter because successful sessions
        // are never sent.
        if (!success) {
            if (mErrorMessage.contains("Timeout"))  {
                mReason = "request_timeout";
            } else {
                mReason = "request_fail";
            }
        }
        return this;
    }

    @Override
    protected void fillCustomizedAction(a_2 action) {
        action.a("url", mDownloadUrl)
                .a("fs", 0)
                .a("as", com.miui.zeus.utils.b.a_2.J())
                .a("lat", getFetchTime())
                .a("dlat", 0);
    }

    @Override
    protected void endSessionInternal() {
        if (TextUtils.isEmpty(mErrorMessage)) {
            // A session with no error message clears tracking, so endSession builds the action but
            // sends nothing.
            mNeedTrack = false;
        } else {
            setReason(false);
        }
    }
}
