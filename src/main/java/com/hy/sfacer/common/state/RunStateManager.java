package com.hy.sfacer.common.state;

import android.content.Context;

import com.hy.sfacer.utils.DeviceInfo;

public class RunStateManager {

    public static void log(String log) {
    }

    public static synchronized void refresh(Context context) {
        log("refreshState " + DeviceInfo.getVersionName(context));
        RunState.update(context);
        log("is first run: " + RunState.isFirstRun(context));
        log("is new version first run: " + RunState.isNewVersionFirstRun(context));
    }

    public static boolean isFirstRun(Context context) {
        return RunState.isFirstRun(context);
    }

    public static boolean isNewVersionFirstRun(Context context) {
        return RunState.isNewVersionFirstRun(context);
    }

    public static boolean isVersionChanged(Context context) {
        return RunState.isVersionChanged(context);
    }
}
