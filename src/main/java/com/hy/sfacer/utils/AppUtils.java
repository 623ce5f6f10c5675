/*
 * Answers build and device questions by delegating to DeviceUtils and reading Build.FINGERPRINT.
 */
package com.hy.sfacer.utils;

import android.content.Context;
import android.os.Build;

import com.hy.sfacer.SFaceApplication;

/**
 * Facts about this build of the app.
 */
public class AppUtils {

    /** Fixed when the class loads, from the application then running. */
    public static final boolean DEBUG = isDebuggable(SFaceApplication.getInstance());

    /**
     * A null context yields false, because DeviceUtils checks for it first.
     */
    public static boolean isDebuggable(Context context) {
        return DeviceUtils.isDebuggable(context);
    }

    /**
     * A debuggable build, or a device whose build fingerprint is an emulator's ("generic..."),
     * counts as a test device.
     */
    public static boolean isTestDevice(Context context) {
        // The null check on the fingerprint keeps startsWith from throwing.
        return isDebuggable(context) || (Build.FINGERPRINT != null && Build.FINGERPRINT.startsWith("generic"));
    }
}
