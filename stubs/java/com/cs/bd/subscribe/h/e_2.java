// Stand-in for the subscribe SDK's device helpers (com.cs.bd.subscribe.h.e_2): a() the Android id,
// b() the locale as "language_COUNTRY".
package com.cs.bd.subscribe.h;

import android.content.Context;

import com.cs.bd.subscribe.util.device.DeviceIdProvider;

import java.util.Locale;

public class e_2 {

    public static String a(Context context) {
        return new DeviceIdProvider(context).getId();
    }

    public static String b(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getLanguage() + "_" + locale.getCountry();
    }
}
