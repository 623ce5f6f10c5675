/*
 * Works out whether this is the first install and whether it is the first start of this version.
 * It compares the stored preferences with the current version code, then keeps both answers in
 * static fields for the rest of the process. The first getter call runs refreshState if nothing
 * has yet. A second refreshState in the same process would read back what the first one wrote and
 * report false for both.
 */
package com.hy.sfacer.common.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.hy.sfacer.utils.DeviceUtils;

/**
 * The first-run state behind AppStateManager, kept in the "app_state" preferences. refreshState
 * runs once a start; the getters answer for that start.
 */
class AppStateStore {

    private static final String PREFS = "app_state";
    private static final String KEY_INSTALL_TIME = "install_time";
    private static final String KEY_VERSION = "version_code";

    /**
     * Null until refreshState has run in this process.
     */
    private static Boolean firstRun;
    private static Boolean newVersionFirstRun;

    static void refreshState(Context context) {
        SharedPreferences prefs = prefs(context);
        String version = DeviceUtils.getVersionCode(context);
        // A first run means no install time is stored yet.
        firstRun = !prefs.contains(KEY_INSTALL_TIME);
        // Any difference counts as new, including a lower version or no stored version at all. So
        // the very first run is also a new-version run.
        newVersionFirstRun = !version.equals(prefs.getString(KEY_VERSION, null));
        SharedPreferences.Editor editor = prefs.edit().putString(KEY_VERSION, version);
        if (firstRun) {
            // The install time is written only on the first run, so later starts keep that first
            // value.
            editor.putLong(KEY_INSTALL_TIME, System.currentTimeMillis());
        }
        // apply writes to disk later, but the in-memory preferences show the new values at once.
        editor.apply();
    }

    static boolean isFirstRun(Context context) {
        if (firstRun == null) {
            refreshState(context);
        }
        return firstRun;
    }

    static boolean isNewVersionFirstRun(Context context) {
        if (newVersionFirstRun == null) {
            refreshState(context);
        }
        return newVersionFirstRun;
    }

    /** True on the first start after an update (a new version, not a new install). */
    static boolean isVersionChanged(Context context) {
        // A fresh install makes both flags true, so this gives false. An update has firstRun false
        // and newVersionFirstRun true, so this gives true.
        return isNewVersionFirstRun(context) && !isFirstRun(context);
    }

    static boolean isInstallRecorded(Context context) {
        return prefs(context).contains(KEY_INSTALL_TIME);
    }

    static long getInstallTime(Context context) {
        // Gives 0 when no install time has been recorded.
        return prefs(context).getLong(KEY_INSTALL_TIME, 0L);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
