// Stand-in for the vendor's click guard (com.cs.bd.c.a.b_2): b() allows a click unless the last
// allowed click was less than MIN_INTERVAL ms ago (SystemClock.uptimeMillis).
package com.cs.bd.c.a;

import android.os.SystemClock;

public class b_2 {
    public static final long MIN_INTERVAL = 500;
    private static final b_2 INSTANCE = new b_2();
    private long lastClick = -1;

    public static b_2 a() {
        return INSTANCE;
    }

    public synchronized boolean b() {
        long now = SystemClock.uptimeMillis();
        if (lastClick >= 0 && now - lastClick < MIN_INTERVAL) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
