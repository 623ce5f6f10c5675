/*
 * Lazily created singleton in front of the remote config manager: loadConfig starts remote config
 * initialisation and getConfigJson returns the current ad config JSON string.
 */
package com.hy.sfacer.module.ad.manager2;

import android.content.Context;

import com.hy.sfacer.module.config.FirebaseConfigManager;

public class AdConfigHolder {

    private static AdConfigHolder instance;

    public static AdConfigHolder getInstance() {
        if (instance == null) {
            synchronized (AdConfigHolder.class) {
                if (instance == null) {
                    instance = new AdConfigHolder();
                }
            }
        }
        return instance;
    }

    private AdConfigHolder() {

    }


    /**
     * Returns whatever the config manager holds right now; AdSlot parses it with Gson each time it
     * refreshes its control.
     */
    public String getConfigJson(Context context) {
        return FirebaseConfigManager.getAdConfig();
    }

    /**
     * 加载ad config
     */
    public void loadConfig(Context context) {
        FirebaseConfigManager.getInstance().initRemoteConfig(context);
    }

}
