/*
 * Base for plugin diagnostic events. startSession records the start time, and callers fill fields
 * through the chained setters. endSession then records the end time, lets the subclass derive the
 * reason and the tracking decision, and builds the common action. After adding subclass fields, it
 * sends the action to the "systemadsolution_sdkdiagnosislog" stream unless tracking was turned
 * off. startSession must come before endSession for the measured time to mean anything.
 */
package com.miui.zeus.pm.manager.diagnose;

import android.content.Context;

import com.miui.zeus.utils.b_2;
import com.xiaomi.a.a_2;

public abstract class PluginDiagnoseTrackerBase {

    private static final String TAG = "PluginDiagnoseTrackerBase";

    protected final String mEvent;
    protected String mReason;
    protected String mPluginName;
    protected String mSdkVersion;
    protected String mPluginVersion;
    protected String mErrorMessage;
    protected long mStartTime;
    protected long mEndTime;
    protected final Context mContext;
    protected boolean mPluginExisted;
    /**
     * Starts true. A subclass may clear it in endSessionInternal, and that method runs before
     * endSession checks this flag.
     */
    protected boolean mNeedTrack = true;

    protected PluginDiagnoseTrackerBase(Context context, String event) {
        mContext = context;
        mEvent = event;
    }

    public final void startSession() {
        mStartTime = System.currentTimeMillis();
    }

    /**
     * endSessionInternal must run first, because buildCommonAction reads the mReason that it sets
     * and the mNeedTrack it may clear. The end time is also stamped before either, so subclass
     * fields that use getFetchTime see the final value.
     */
    public final void endSession() {
        mEndTime = System.currentTimeMillis();

        endSessionInternal();

        a_2 action = buildCommonAction();
        fillCustomizedAction(action);
        if (mNeedTrack) {
            doTrack(action);
        }
    }

    public final PluginDiagnoseTrackerBase setPluginExisted(boolean pluginExisted) {
        mPluginExisted = pluginExisted;
        return this;
    }

    public final PluginDiagnoseTrackerBase setPluginVersion(String pluginVersion) {
        mPluginVersion = pluginVersion;
        return this;
    }

    public final PluginDiagnoseTrackerBase setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
        return this;
    }

    public final PluginDiagnoseTrackerBase setSdkVersion(String sdkVersion) {
        mSdkVersion = sdkVersion;
        return this;
    }

    public final PluginDiagnoseTrackerBase setPluginName(String pluginName) {
        mPluginName = pluginName;
        return this;
    }

    /**
     * E.g. a start of 1000 and an end of 1350 give 350 ms. If startSession was never called, the
     * start is 0 and the result equals the whole end timestamp.
     */
    public final long getFetchTime() {
        long fetchTime = mEndTime - mStartTime;
        return fetchTime;
    }

    private final a_2 buildCommonAction() {
        a_2 action = com.xiaomi.a.b_2.a()
                .a("e", mEvent)
                .a("r", mReason)
                .a("biz", mPluginName)
                .a("traceId", b_2.u())
                .a("n", com.miui.zeus.utils.network.a_2.G(mContext))
                .a("ver", mSdkVersion)
                .a("pver", mPluginVersion)
                .a("pn", mContext.getPackageName())
                .a("msg", mErrorMessage);
        return action;
    }

    private final void doTrack(a_2 action) {
        com.miui.zeus.utils.a.a_2.a("systemadsolution_sdkdiagnosislog", action);
    }

    protected abstract void fillCustomizedAction(a_2 action);

    protected abstract void endSessionInternal();

    /**
     * Concrete trackers call this from endSessionInternal with the outcome they derive from
     * mErrorMessage.
     */
    protected abstract PluginDiagnoseTrackerBase setReason(boolean success);

}
