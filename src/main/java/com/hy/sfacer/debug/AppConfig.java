/*
 * Holds global switches: a DEBUG flag from the app's debuggable state, plus mode, enabled and
 * verbose settings.
 */
package com.hy.sfacer.debug;

import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.utils.AppUtils;

/**
 * <p>App中一些全局控制</p>
 */
public class AppConfig {
    public static final boolean DEBUG = AppUtils.isDebuggable(SFaceApplication.getAppContext());         // 调试模式
    public static String mode = "auto";
    public static boolean enabled = false;
    public static boolean verbose = false;

    // 是否已经禁用
    public static boolean isDisabled() {
        // Always false; no configuration is read here.
        return false;
    }

}
