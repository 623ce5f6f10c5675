// Stand-in for the Xiaomi ad SDK's diagnosis tracker (com.miui.zeus.utils.a.a_2). There is no
// tracking service here: the action is written to the log.
package com.miui.zeus.utils.a;

import android.util.Log;

public class a_2 {

    public static void a(String configKey, com.xiaomi.a.a_2 action) {
        Log.d(configKey, String.valueOf(action));
    }
}
