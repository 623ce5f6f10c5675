/*
 * Handles a rewarded video ad on entrance 4, kept in a singleton. requestAd registers with the
 * event bus and starts one load at a time. onAdRequestEvent clears the loading flag and turns the
 * first returned ad into cachedAd. checkCacheOrLoad and isCacheReady report whether cachedAd is a
 * loaded AdMob rewarded video; checkCacheOrLoad also starts a load when it is not. showRewardVideo
 * plays that ad, moves it to shownAd and schedules a new check 30 seconds later, while click and
 * finished-play events for entrance 4 are tracked or forwarded. destroy2 unregisters, clears the
 * flag and destroys a loaded cached video.
 */
package com.hy.sfacer.module.manager;

import com.cs.bd.a.d.b_2;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.common.data.wrapper.TaggedValue;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.module.ads.AdIdManager;
import com.hy.sfacer.module.ads.AdManager;
import com.hy.sfacer.module.ads.AdTracker;
import com.hy.sfacer.module.ads.event.AdClickEvent;
import com.hy.sfacer.module.ads.event.AdRequestEvent;
import com.hy.sfacer.module.ads.event.AdVideoPlayFinishedEvent;
import com.hy.sfacer.module.ad.manager.AdFactory;
import com.hy.sfacer.module.ad.manager.AdResult;
import com.hy.sfacer.module.ad.manager.AdWrapper;
import com.hy.sfacer.utils.PreferenceStore;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscribeAdManager {

    private static final class SingletonHolder {

        private static final SubscribeAdManager INSTANCE = new SubscribeAdManager();
    }

    //私有构造器
    private SubscribeAdManager() {

    }

    //获得单态实例
    public static final SubscribeAdManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * True from loadAd until the entrance 4 result event arrives, or until destroy2.
     */
    private boolean loading = false;
    /**
     * Latest loaded ad for entrance 4. It is cleared once shown, when a load returns no ads, or by
     * destroy2 if it is a loaded rewarded video.
     */
    private AdResult cachedAd = null;
    /**
     * The ad most recently shown, kept so that its clicks can still be tracked.
     */
    private AdResult shownAd = null;

    public void requestAd() {

        // Registering here makes sure the subscriber methods are active before the load result is
        // posted.
        if (!SFaceApplication.getEventBus().isRegistered(this)) {
            SFaceApplication.getEventBus().register(this);
        }

        // Only one load may run at a time; later calls return until the result arrives.
        if (loading) {
            Logger.logDebugArgs("AdManager_SubscribeAdManager", "广告请求中");
            return;
        }

        loading = true;
        Logger.logDebugArgs("AdManager_SubscribeAdManager", "发起广告请求");
        AdManager.getInstance().loadAd(4, SFaceApplication.getInstance(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdRequestEvent(AdRequestEvent event) {
        try {
            if (event.isEntrance(4)) {
                // The flag is cleared before parsing, so an exception while the ad is built does
                // not block later requests.
                loading = false;
                ArrayList<AdWrapper> ads = event.getAds();
                b_2 adInfo = event.getAdInfo();
                if (ads != null && !ads.isEmpty()) {
                    AdWrapper adWrapper = ads.get(0);
                    cachedAd = AdFactory.createAd(adWrapper, adInfo);
                    cachedAd.setIndex(4);
                    Logger.logDebugArgs("AdManager_SubscribeAdManager", "广告请求成功");
                } else {
                    // An empty batch also drops any ad cached earlier.
                    cachedAd = null;
                    Logger.logDebugArgs("AdManager_SubscribeAdManager", "广告请求失败");
                }
            }
        } catch (Exception e) {
            Logger.logDebugArgs("AdManager_SubscribeAdManager", "广告加载成功，但是出异常"+e.toString());
            // Because loading was reset first, an exception after the entrance check still lets
            // requestAd start a new load.
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdClickEvent(AdClickEvent event) {
        if (event.getEntrance() == 4) {
            Logger.logDebugArgs("AdManager_SubscribeAdManager", "接受到点击广告事件,广告入口：4");
            // Uses the cached ad if one is present, else the last shown one. After showRewardVideo
            // cachedAd is null, so a click during playback is tracked against shownAd.
            AdTracker.trackAdClick(SFaceApplication.getInstance().getApplicationContext(), cachedAd != null ? cachedAd : shownAd, AdIdManager.getAppAdId2(4));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdVideoPlayFinishedEvent(AdVideoPlayFinishedEvent event) {
        if (event.getEntrance() == 4) {
            Logger.logDebugArgs("AdManager_SubscribeAdManager", "接受到观看完成事件,广告入口：4");
            // Forwards the finished play as a TaggedValue with tag 6 through the application.
            SFaceApplication.postEvent(new TaggedValue(6));
        }
    }

    //检测广告缓存情况
    public boolean checkCacheOrLoad() {
        // No new request is made while a load runs, and false is returned, so the caller must
        // check again later.
        if (loading) {
            Logger.logDebugArgs("AdManager_SubscribeAdManager", "checkCacheOrLoad 广告请求中");
            return false;
        }

        // Counts as ready only for a loaded AdMob rewarded video; any other cached ad counts as
        // missing and triggers a reload.
        boolean ready = (cachedAd != null && cachedAd.isAdmobRewardedVideo() && cachedAd.getRewardedVideoAd().isLoaded());
        if (ready) {
            Logger.logDebugArgs("AdManager_SubscribeAdManager", "checkCacheOrLoad 广告已缓存下来");
            return true;
        }

        // requestAd sets loading, so calls made before the result arrives return false at the
        // check above.
        requestAd();
        return false;

    }

    //检测广告缓存情况
    public boolean isCacheReady() {
        // Same test as checkCacheOrLoad, but it never starts a load.
        if (loading) {
            Logger.logDebugArgs("AdManager_SubscribeAdManager", "缓存检查 广告请求中");
            return false;
        }

        boolean ready = (cachedAd != null && cachedAd.isAdmobRewardedVideo() && cachedAd.getRewardedVideoAd().isLoaded());
        if (ready) {
            Logger.logDebugArgs("AdManager_SubscribeAdManager", "缓存检查 广告已缓存下来");
            return true;
        }
        Logger.logDebugArgs("AdManager_SubscribeAdManager", "缓存检查 广告获取失败 or 下线");
        return false;

    }

    public void showRewardVideo() {
        // The ad is shown only if it is ready, but the delayed check below is scheduled in every
        // case.
        if (cachedAd != null && cachedAd.isAdmobRewardedVideo() && cachedAd.getRewardedVideoAd().isLoaded()) {
            Logger.logDebugArgs("AdManager_SubscribeAdManager", "激励视频广告信息:"+cachedAd.getRewardedVideoAd().getMediationAdapterClassName());
            cachedAd.getRewardedVideoAd().show();
            AdTracker.trackAdShow(SFaceApplication.getInstance().getApplicationContext(), cachedAd);
            // The ad moves to shownAd so that clicks during playback are still tracked, and
            // cachedAd is cleared so that it is not shown twice.
            shownAd = cachedAd;
            cachedAd = null;
        }

        // After 30,000 ms checkCacheOrLoad runs and starts a new load if no ready video is cached.
        SFaceApplication.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkCacheOrLoad();
            }
        }, 30000);

    }

    public void markReVideoDialogShown() {
        // Records in the "common" preference store that the rewarded video dialog has been shown.
        PreferenceStore.getInstance("common").putBoolean("key_showed_re_video_dialog", true);
    }

    public void destroy2() {
        Logger.logDebugArgs("AdManager_SubscribeAdManager", "destroyAd stuff");

        // After unregistering, none of the three subscriber methods runs until requestAd registers
        // again.
        if (SFaceApplication.getEventBus().isRegistered(this)) {
            SFaceApplication.getEventBus().unregister(this);
        }
        // The result of a running load would no longer be received, so the flag is reset here to
        // keep it from blocking later requests.
        loading = false;

        // Only a loaded AdMob rewarded video is destroyed and cleared; any other cached ad stays
        // in place.
        if (cachedAd != null && cachedAd.isAdmobRewardedVideo() && cachedAd.getRewardedVideoAd().isLoaded()) {
            cachedAd.getRewardedVideoAd().destroy(SFaceApplication.getInstance());
            cachedAd = null;
        }
    }
}
