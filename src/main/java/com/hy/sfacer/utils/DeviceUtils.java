/*
 * Collects device and install facts for request parameters and debug text. The version getters all
 * go through packageInfo and fall back to 0 or "" when the package manager cannot find this
 * package, so none of them throws in that case. Country and language come from the SIM and from
 * the default locale.
 */
package com.hy.sfacer.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Facts about this device and this install of the app.
 */
public class DeviceUtils {

    public static boolean isDebuggable(Context context) {
        // False for a null context; otherwise tests the debuggable flag in the application's info.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Missing package info gives "0".
        return String.valueOf(info == null ? 0 : info.versionCode);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Example: version name "1.2" with code 12 gives "1.2(12)".
     */
    public static String getDebugInfo(Context context) {
        return getVersionName(context) + "(" + getVersionCode(context) + ")";
    }

    /**
     * The version code as a number, for request parameters.
     */
    public static int getClientVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The SIM's country code, or the default locale's country when there is no SIM country.
     */
    public static String getCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service, the SIM country counts as missing.
        String country = tm == null ? null : tm.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            // Reached for both null and "", so a device without a SIM still reports a country.
            country = Locale.getDefault().getCountry();
        }
        // The last check keeps the result non-null.
        return country == null ? "" : country;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The Android ID of this device and user, or "" when there is none.
     */
    public static String getDeviceId(Context context) {
        // The system can return null here, but callers always get a string.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The context is not consulted; the channel is always the fixed one from AppConstants.
     */
    public static String getChannel(Context context) {
        return AppConstants.getChannel();
    }

    /**
     * Asks for this app's own package; the not-found case gives null, which each getter turns into
     * its default.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
