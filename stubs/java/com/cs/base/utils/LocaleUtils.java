// Stand-in for the vendor's locale helper (com.cs.base.utils.LocaleUtils): country and language
// from the device, through the Android API.
package com.cs.base.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class LocaleUtils {

    /** The SIM's country when simFirst and one is known, else the locale's country. */
    public static String getCountry(Context context, boolean simFirst) {
        if (simFirst) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String sim = tm != null ? tm.getSimCountryIso() : null;
            if (!TextUtils.isEmpty(sim)) {
                return sim;
            }
        }
        return context.getResources().getConfiguration().locale.getCountry();
    }

    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getLanguage();
    }
}
