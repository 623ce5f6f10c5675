/*
 * Builds one shared sConfig when the class first loads; getConfig asks it for an object of the
 * requested type.
 */
package com.hy.sfacer.dialog.rate;

import a.a.a.e_2;

import com.hy.sfacer.SFaceApplication;

public class RateConfigManager {
    private static e_2 sConfig;

    static {
        sConfig = new e_2.a_2(SFaceApplication.getInstance()).a();
    }


    public static <T> T getConfig(Class<T> tClass) {
        return sConfig.a(tClass);
    }
}
