/*
 * Stand-in for Firebase Remote Config. It answers from the defaults the app gives it. With no
 * server, a fetch completes successfully on the main thread and brings no new values, so there is
 * nothing to activate.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** Takes the defaults from an XML resource of the app (see DefaultsXmlParser). */
    public synchronized void setDefaults(int resourceId) {
        defaults.clear();
        defaults.putAll(DefaultsXmlParser.getDefaultsFromXml(applicationContext(), resourceId));
    }

    /**
     * The cache expiration argument is ignored here, while the SDK serves cached values younger
     * than it instead of fetching.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        Task<Void> task = new Task<>();
        task.finish(null, null);
        return task;
    }

    /** Makes the fetched values active; false, as a fetch here brings none. */
    public boolean activateFetched() {
        return false;
    }

    public synchronized String getString(String key) {
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim();
        // Only "true" (in any case) or "1" counts as true here, while the SDK also accepts "t",
        // "yes", "y" and "on".
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /** The real SDK finds the app through its own start-up; the stand-in asks the running process. */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application to read the defaults from", e);
        }
    }
}
