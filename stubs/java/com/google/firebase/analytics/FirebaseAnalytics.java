/* Stand-in for Firebase Analytics: one instance per process that keeps the user properties and events it is given (nothing is sent). */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Map<String, String> userProperties = new HashMap<>();
    private final List<Map.Entry<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void setUserProperty(String name, String value) {
        // A null value is kept as null here, while Firebase removes the property when it is given
        // null.
        userProperties.put(name, value);
    }

    /** Keeps the event name with a copy of its parameters. */
    public synchronized void logEvent(String name, Bundle params) {
        // Every event is kept, whatever its name, while the SDK drops events with invalid names,
        // such as names longer than 40 characters.
        events.add(new AbstractMap.SimpleEntry<>(name, params == null ? new Bundle() : new Bundle(params)));
    }
}
