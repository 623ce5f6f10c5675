// Stand-in for the Xiaomi ad SDK's app holder (com.miui.zeus.utils.b_2): the running Application
// (from android.app.ActivityThread) and a fresh trace id per call.
package com.miui.zeus.utils;

import android.content.Context;

import java.util.UUID;

public class b_2 {

    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static String u() {
        return UUID.randomUUID().toString();
    }
}
