// Stand-in for the buy-channel SDK's entry point (com.cs.bd.b.c_2). With no attribution service,
// the channel comes from the installer the PackageManager names: Google Play gives GP_ORGNIC,
// anything else NOT_GP_ORGNIC. It is worked out once at init and kept in the preferences
// "buy_channel_sdk"; a registered listener is told the channel on the main thread.
package com.cs.bd.b;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.cs.bd.b.a.c.a_2;

public class c_2 {
    private static final String PREFS = "buy_channel_sdk";
    private static g_2 config;

    public static void a(Application app, g_2 cfg) {
        config = cfg;
        SharedPreferences sp = prefs(app);
        if (!sp.contains("buy_channel")) {
            String installer = null;
            try {
                installer = app.getPackageManager().getInstallerPackageName(app.getPackageName());
            } catch (Exception ignored) {
            }
            com.cs.bd.b.a.c.c_2.b_2 type = "com.android.vending".equals(installer)
                    ? com.cs.bd.b.a.c.c_2.b_2.GP_ORGNIC : com.cs.bd.b.a.c.c_2.b_2.NOT_GP_ORGNIC;
            sp.edit().putString("buy_channel", type.name()).putInt("channel_type", type.a()).apply();
        }
    }

    /** The channel info, or null before init. */
    public static a_2 a(Context context) {
        SharedPreferences sp = prefs(context);
        if (!sp.contains("buy_channel")) {
            return null;
        }
        return new a_2(sp.getString("buy_channel", ""), sp.getInt("channel_type", 0), sp.getString("campaign", ""));
    }

    public static void a(final Application app, final i_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                a_2 info = a(app);
                if (info != null) {
                    listener.a(info.e());
                }
            }
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
