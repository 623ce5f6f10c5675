/*
 * Static front over AppStateStore for first-run and version-change checks, with a refresh step
 * that recomputes the stored state and logs it.
 */
package com.hy.sfacer.common.state;

import android.content.Context;

import com.hy.sfacer.utils.DeviceUtils;

public class RunStateManager {

    /**
     * The body is empty, so every message built in refresh is discarded.
     */
    public static void log(String log) {
    }

    /**
     * Synchronized on the class so concurrent refreshes never overlap; refreshState runs before
     * the two queries so the logged values reflect the refreshed state.
     */
    public static synchronized void refresh(Context context) {
        log("refreshState " + DeviceUtils.getVersionName(context));
        AppStateStore.refreshState(context);
        log("is first run: " + AppStateStore.isFirstRun(context));
        log("is new version first run: " + AppStateStore.isNewVersionFirstRun(context));
    }

    public static boolean isFirstRun(Context context) {
        return AppStateStore.isFirstRun(context);
    }

    public static boolean isNewVersionFirstRun(Context context) {
        return AppStateStore.isNewVersionFirstRun(context);
    }

    public static boolean isVersionChanged(Context context) {
        return AppStateStore.isVersionChanged(context);
    }
}
