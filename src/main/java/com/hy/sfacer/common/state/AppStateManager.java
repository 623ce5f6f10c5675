/*
 * Delegates to AppStateStore: refreshState updates the stored state under a class-wide lock, and
 * the getters read the first-run, new-version, install-recorded flags and install time straight
 * from the store.
 */
package com.hy.sfacer.common.state;

import android.content.Context;

import com.hy.sfacer.utils.DeviceUtils;

/**
 * Manager for application state.
 */

public class AppStateManager {

    /**
     * logMessage has an empty body, so these lines log nothing, but their arguments are still
     * evaluated: DeviceUtils.getDebugInfo and both store reads run on every refresh.
     */
    public static synchronized void refreshState(Context context){
        logMessage("refreshState " + DeviceUtils.getDebugInfo(context));
        AppStateStore.refreshState(context);
        logMessage("is first run: " + AppStateStore.isFirstRun(context));
        logMessage("is new version first run: " + AppStateStore.isNewVersionFirstRun(context));
    }

    public static boolean isFirstRun(Context context){
        return AppStateStore.isFirstRun(context);
    }

    public static boolean isNewVersionFirstRun(Context context){
        return AppStateStore.isNewVersionFirstRun(context);
    }

    public static boolean isInstallRecorded(Context context){
        return AppStateStore.isInstallRecorded(context);
    }

    public static long getInstallTime(Context context){
        return AppStateStore.getInstallTime(context);
    }

    // Logging is currently disabled.
    public static void logMessage(String message){
    }
}
