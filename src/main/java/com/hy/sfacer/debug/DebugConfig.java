/*
 * Static debug flags. isDebug is read once at class load from the application's debuggable state,
 * the other flags start off, and isFeatureOn always returns false.
 */
package com.hy.sfacer.debug;

import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.utils.DeviceUtils;

public class DebugConfig {

    public static final boolean isDebug = DeviceUtils.isDebuggable(SFaceApplication.getInstance());

    public static String mode = "auto";

    public static boolean enableLog = false;

    public static boolean enableTest = false;

    public static boolean isFeatureOn() {
        return false;
    }
}
