// Stand-in for the subscribe SDK's logger (com.cs.bd.subscribe.util.LogUtils): android.util.Log
// under tag "SubscribeSdk", on while setShowLog(true); errors are always logged.
package com.cs.bd.subscribe.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
    private static final String TAG = "SubscribeSdk";
    private static boolean showLog = false;

    public static void setShowLog(boolean show) {
        showLog = show;
    }

    public static void debug(String msg) {
        if (showLog) {
            Log.d(TAG, msg);
        }
    }

    public static void info(String msg) {
        if (showLog) {
            Log.i(TAG, msg);
        }
    }

    public static void infoWithParams(String msg, String params) {
        info(msg + " " + params);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
