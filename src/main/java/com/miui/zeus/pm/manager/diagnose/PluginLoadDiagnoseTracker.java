/*
 * Reports plugin loading as a "PLUGIN_INIT" event with no fields beyond the common ones. The
 * reason is derived when the session ends, from whether an error message was set and from the
 * plugin-existed flag.
 */
package com.miui.zeus.pm.manager.diagnose;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.a.a_2;

public class PluginLoadDiagnoseTracker extends PluginDiagnoseTrackerBase {

    public PluginLoadDiagnoseTracker(Context context) {
        super(context, "PLUGIN_INIT");
    }

    @Override
    protected PluginDiagnoseTrackerBase setReason(boolean success) {
        if (success) {
            mReason = "success";
        } else if (!success && mPluginExisted) {
            mReason = "fail_existent";
        } else {
            mReason = "fail_nonexistent";
        }

        return this;
    }

    @Override
    protected void fillCustomizedAction(a_2 action) {}

    @Override
    protected void endSessionInternal() {
        if (TextUtils.isEmpty(mErrorMessage)) {
            setReason(true);
        } else {
            setReason(false);
        }
    }
}
