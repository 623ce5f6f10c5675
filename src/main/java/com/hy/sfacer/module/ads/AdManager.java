/*
 * Sets up the ad SDK and forwards ad requests through a lazy singleton. init passes the package
 * name, an id read from the context, the channel, the uid and a config from buildSdkConfig to the
 * SDK. It then registers BuyChannelListener, so later EmptyEvents rebuild that config and push it
 * again. The loadAd overloads forward to the AdSdkHelper created with the instance.
 */
package com.hy.sfacer.module.ads;

import android.content.Context;

import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.common.init.SdkInitializer;
import com.hy.sfacer.common.events.signal.EmptyEvent;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.utils.AppConstants;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AdManager {

    private AdSdkHelper adSdkHelper;

    /**
     * Overwritten in init before it is passed to the SDK.
     */
    private String channel = "UNABLE-TO-RETRIEVE";

    private AdManager() {
        adSdkHelper = new AdSdkHelper();
    }

    /**
     * 静态内部类
     */
    private static final class InstanceHolder {
        /**
         * JVM class initialization ensures only one instance is made, even when several threads
         * make the first call at once.
         */
        private static final AdManager INSTANCE = new AdManager();
    }

    public static final AdManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public synchronized void init(Context context) {
        com.cs.bd.a.a_2.a(false);
        com.cs.bd.a.a_2.b(false);
        String gaid = com.cs.a.f.d_2.e(context);
        channel = AppConstants.getChannel();
        String uid = getSdkUid();
        com.cs.bd.a.k.c_2 cfg = buildSdkConfig();
        com.cs.bd.a.a_2.a(context, "com.hy.sfacer", gaid, channel, uid, cfg);
        registerAdEventListener();
        Logger.logWarnArgs("AdManager", "initAppAdSdk() done!");
    }

    private static String getSdkUid() {
        com.cs.bd.b.a.c.a_2 info = com.cs.bd.b.c_2.a(SFaceApplication.getInstance());
        if (info != null) {
            info.e();
        }
        return SdkInitializer.getChannelId();
    }

    private static void registerAdEventListener() {
        SFaceApplication.getEventBus().register(new BuyChannelListener());
    }

    // A named public class: the bus cannot call into an anonymous one on the JVM.
    public static final class BuyChannelListener {

            public void onEventAsync(Object event) {
                onEventAsync((EmptyEvent) event);
            }

            @Subscribe(threadMode = ThreadMode.ASYNC)
            public void onEventAsync(EmptyEvent event) {
                Logger.logErrorArgs("Ad_SDK", "收到买量更新广播，更新广告SDK参数配置");
                com.cs.bd.a.k.c_2 cfg = buildSdkConfig();
                com.cs.bd.a.a_2.a(SFaceApplication.getInstance(), cfg);
            }
    }

    private static com.cs.bd.a.k.c_2 buildSdkConfig() {
        long folderId = com.cs.bd.c.a.a_2.a(SFaceApplication.getInstance(), -1L);
        boolean debugMode = SFaceApplication.isDebugMode();
        String cdKey = getSdkUid();
        return new com.cs.bd.a.k.c_2(cdKey, folderId, debugMode);
    }

    public void loadAd(int from, Context context, boolean isShowBigAd) {
        // Both overloads pass 1 as the second argument. This one uses requestAd; the other uses
        // requestAdWithCache and adds the reward flag.
        adSdkHelper.requestAd(from, 1, context, isShowBigAd);
    }

    public void loadAd(int from, Context context, boolean isShowBigAd, boolean isShowReward) {
        adSdkHelper.requestAdWithCache(from, 1, context, isShowBigAd, isShowReward);
    }
}
