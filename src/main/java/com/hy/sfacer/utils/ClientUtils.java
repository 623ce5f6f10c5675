/*
 * Generates a random UUID on the first request and returns the stored one on every later request.
 */
package com.hy.sfacer.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The id of this install for the config service: made once, then kept in prefs "common".
 */
public class ClientUtils {

    private static final String KEY_CLIENT_ID = "key_client_id";

    /**
     * Synchronized so that two first calls cannot each generate and store a different id.
     */
    public static synchronized String getClientId(Context context) {
        PreferenceStore store = PreferenceStore.getInstance("common");
        String id = store.getString(KEY_CLIENT_ID);
        // The store returns "" for a missing key, and that is what triggers generation.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            store.putString(KEY_CLIENT_ID, id);
        }
        return id;
    }
}
