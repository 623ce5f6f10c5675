// Stand-in for the vendor's click guard (com.cs.bd.c.a.b_2): b() allows a click unless the last
// allowed click of the running Application was less than MIN_INTERVAL ms ago
// (SystemClock.uptimeMillis).
package com.cs.bd.c.a;

import android.os.SystemClock;

public class b_2 {
    public static final long MIN_INTERVAL = 500;
    private static final b_2 INSTANCE = new b_2();
    private Object app;
    private long lastClick = -MIN_INTERVAL;

    public static b_2 a() {
        return INSTANCE;
    }

    public synchronized boolean b() {
        long now = SystemClock.uptimeMillis();
        Object current = currentApplication();
        if (app == current && now - lastClick < MIN_INTERVAL) {
            return false;
        }
        app = current;
        lastClick = now;
        return true;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
