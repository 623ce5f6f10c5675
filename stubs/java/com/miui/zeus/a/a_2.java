// Stand-in for the Xiaomi ad SDK's logger (com.miui.zeus.a.a_2): android.util.Log.
package com.miui.zeus.a;

import android.util.Log;

public class a_2 {

    public static void b(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
