// Stand-in for the Xiaomi ad SDK's named preferences (com.miui.zeus.utils.g): the app's
// SharedPreferences of that name.
package com.miui.zeus.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class g {
    private final String name;

    public g(String name) {
        this.name = name;
    }

    private SharedPreferences prefs() {
        return b_2.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
