/*
 * Caches one wrapper per file name and reaches the SharedPreferences through the application on
 * every call, so a wrapper holds only its name. Getters fall back to the given default, or to ""
 * and 0 in the short forms, and every put commits its single value through apply. The get and put
 * overloads choose int, long or boolean from the argument's type.
 */
package com.hy.sfacer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.hy.sfacer.SFaceApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * One SharedPreferences file of the app, by name. One instance per name; every write is applied
 * at once (apply), so a read right after it sees the new value.
 */
public class PreferenceStore {

    /**
     * Guarded by the synchronized getInstance; entries are only ever added, never removed.
     */
    private static final Map<String, PreferenceStore> stores = new HashMap<>();

    private final String name;

    private PreferenceStore(String name) {
        this.name = name;
    }

    /**
     * Synchronized so that two threads asking for a new name get the same instance.
     */
    public static synchronized PreferenceStore getInstance(String name) {
        PreferenceStore store = stores.get(name);
        if (store == null) {
            store = new PreferenceStore(name);
            stores.put(name, store);
        }
        return store;
    }

    public static PreferenceStore open(String name) {
        return getInstance(name);
    }

    /**
     * Read each time from the application, so the store follows the running application.
     */
    private SharedPreferences prefs() {
        // MODE_PRIVATE keeps the file to this app.
        return SFaceApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /**
     * The literal type decides the read: get(key, 5) reads an int and get(key, 5L) a long.
     * SharedPreferences throws ClassCastException when the stored value has the other type.
     */
    public int get(String key, int defValue) {
        return getInt(key, defValue);
    }

    public long get(String key, long defValue) {
        return getLong(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        prefs().edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void put(String key, long value) {
        putLong(key, value);
    }

    public void put(String key, int value) {
        putInt(key, value);
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }
}
