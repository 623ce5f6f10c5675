// Stand-in for the vendor's preferences factory (com.cs.bd.common.util.storage.prefs.PreferencesFactory):
// hands on to Context.getSharedPreferences.
package com.cs.bd.common.util.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesFactory {

    public static SharedPreferences get(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
