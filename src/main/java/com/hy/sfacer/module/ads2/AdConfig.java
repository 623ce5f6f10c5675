/*
 * Reads ad unit ids and test-device settings once, through an o instance, into a process-wide
 * singleton. Each value is read in its own try block, so one failing read leaves the rest intact:
 * strings fall back to empty and the flag falls back to false. After construction the values never
 * change. Only the second group of ids and the test-device settings have getters.
 */
package com.hy.sfacer.module.ads2;

import android.content.Context;
import android.content.ContextWrapper;

import com.cs.bd.k.o;

public class AdConfig {

    private static AdConfig instance;

    private Context appContext;

    private o cloudConfig;

    private String csjAppId;
    private String gdtAppId;
    private String csjInteractionId;
    private String csjRewardVideoId;
    private String csjSplashId;
    private String csjNativeExpressId;
    private String csjFullScreenVideoId;
    private String csjDrawFeedId;

    private String admobBannerId;
    private String admobOpenId;
    private String admobNativeId;
    private String admobInsertId;
    private String admobRewardId;
    private boolean admobSetTestDevice;
    private String admobTestDeviceId;

    private String csjBannerId;

    /**
     * Runs only once, from the first getInstance call, which supplies the context.
     */
    private AdConfig(Context context) {
        appContext = context.getApplicationContext();
        // The o instance is given the innermost base context, not the application context kept
        // above.
        cloudConfig = new o(unwrapContext(context));
        try {
            csjAppId = cloudConfig.b("cfg_csj_app_id");
        } catch (Exception e) {
            csjAppId = "";
        }
        try {
            gdtAppId = cloudConfig.b("cfg_gdt_app_id");
        } catch (Exception e) {
            gdtAppId = "";
        }
        try {
            csjInteractionId = cloudConfig.b("cfg_csj_interaction");
        } catch (Exception e) {
            csjInteractionId = "";
        }
        try {
            csjRewardVideoId = cloudConfig.b("cfg_csj_reward_video");
        } catch (Exception e) {
            csjRewardVideoId = "";
        }
        try {
            csjSplashId = cloudConfig.b("cfg_csj_splash");
        } catch (Exception e) {
            csjSplashId = "";
        }
        try {
            csjNativeExpressId = cloudConfig.b("cfg_csj_native_express");
        } catch (Exception e) {
            csjNativeExpressId = "";
        }
        try {
            csjFullScreenVideoId = cloudConfig.b("cfg_csj_full_screen_video");
        } catch (Exception e) {
            csjFullScreenVideoId = "";
        }
        try {
            csjDrawFeedId = cloudConfig.b("cfg_csj_draw_feed");
        } catch (Exception e) {
            csjDrawFeedId = "";
        }
        try {
            csjBannerId = cloudConfig.b("cfg_csj_banner");
        } catch (Exception e) {
            csjBannerId = "";
        }
        try {
            admobBannerId = cloudConfig.b("admob_banner");
        } catch (Exception e) {
            admobBannerId = "";
        }
        try {
            admobOpenId = cloudConfig.b("admob_open");
        } catch (Exception e) {
            admobOpenId = "";
        }
        try {
            admobNativeId = cloudConfig.b("admob_native");
        } catch (Exception e) {
            admobNativeId = "";
        }
        try {
            admobRewardId = cloudConfig.b("admob_reward");
        } catch (Exception e) {
            admobRewardId = "";
        }
        try {
            admobInsertId = cloudConfig.b("admob_insert");
        } catch (Exception e) {
            admobInsertId = "";
        }
        try {
            // This is the only value read with c; its fallback is false rather than an empty
            // string.
            admobSetTestDevice = cloudConfig.c("admob_set_test_device_id");
        } catch (Exception e) {
            admobSetTestDevice = false;
        }
        try {
            admobTestDeviceId = cloudConfig.b("admob_test_device_id");
        } catch (Exception e) {
            admobTestDeviceId = "";
        }
    }

    /**
     * The context is only used on the first call. Later calls return the same instance whatever
     * context they pass.
     */
    public static AdConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfig.class) {
                if (instance == null) {
                    instance = new AdConfig(context);
                }
            }
        }
        return instance;
    }

    /**
     * Follows getBaseContext links until the context is not a ContextWrapper or its base is null.
     * For example, an Activity wrapping a base context that is not itself a wrapper returns that
     * base context after one step. A null context returns null.
     */
    private static Context unwrapContext(Context context) {
        if (context == null) {
            return null;
        } else {
            while (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() != null) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            return context;
        }
    }

    /**
     * Each getter returns the value fixed when the singleton was built.
     */
    public String getAdmobBannerId() {
        return admobBannerId;
    }

    public String getAdmobOpenId() {
        return admobOpenId;
    }

    public String getAdmobNativeId() {
        return admobNativeId;
    }

    public String getAdmobInsertId() {
        return admobInsertId;
    }

    public String getAdmobRewardId() {
        return admobRewardId;
    }

    public boolean isAdmobSetTestDevice() {
        return admobSetTestDevice;
    }

    public String getAdmobTestDeviceId() {
        return admobTestDeviceId;
    }
}
