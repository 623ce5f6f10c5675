// Stand-in for the Xiaomi ad SDK's file helper (com.miui.zeus.utils.d.a_2): l() whether a file exists.
package com.miui.zeus.utils.d;

import android.text.TextUtils;

import java.io.File;

public class a_2 {

    public static boolean l(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }
}
