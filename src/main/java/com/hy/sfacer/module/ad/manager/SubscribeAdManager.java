/*
 * Holds at most one loaded ad for entrance 4 as a singleton. requestAd registers on the event bus
 * and starts a load unless one is running; onAdRequestEvent clears the loading flag and keeps the
 * first returned ad. Callers check isAdCached, or ensureAdCached, which also loads when nothing
 * usable is held, before showAd plays the ad, moves it to shownAd and schedules another
 * ensureAdCached thirty seconds later. A finished video posts a reward event, and destroyAd
 * unregisters and releases the held ad.
 */
package com.hy.sfacer.module.ad.manager;

import com.cs.bd.a.d.b_2;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.log.Logger;
import com.hy.sfacer.common.bus.event.RewardEvent;
import com.hy.sfacer.module.ad.AdLoader;
import com.hy.sfacer.module.ad.AdPlacement;
import com.hy.sfacer.module.ad.AdTracker;
import com.hy.sfacer.module.ad.model.AdBundle;
import com.hy.sfacer.module.ad.model.AdBundleFactory;
import com.hy.sfacer.module.ad.model.AdInfo;
import com.hy.sfacer.module.ad.event.AdClickEvent;
import com.hy.sfacer.module.ad.event.AdRequestEvent;
import com.hy.sfacer.module.ad.event.AdVideoFinishEvent;
import com.hy.sfacer.utils.EventHelper;
import com.hy.sfacer.utils.SharedPrefs;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//激励视频广告（入口 4）的管理类
public class SubscribeAdManager {

    /**
     * The ad ready to show: set by a successful load, and cleared by a failed load, by showAd, or
     * by destroyAd when it destroys the ad object.
     */
    private AdBundle ad = null;
    /**
     * Set before a load starts and cleared when an entrance 4 result arrives or on destroy.
     */
    private boolean loading = false;
    /**
     * The ad most recently shown, kept so that its clicks can still be tracked.
     */
    private AdBundle shownAd = null;

    private SubscribeAdManager() {}

    public final static SubscribeAdManager getInstance() {
        return SubscribeAdManager.InstanceHolder.INSTANCE;
    }

    public void requestAd() {
        if (!SFaceApplication.getEventBus().isRegistered(this)) {
            SFaceApplication.getEventBus().register(this);
        }
        // While a load runs, further calls only log, so this manager has at most one entrance 4
        // load in flight.
        if (loading) {
            Logger.log("AdManager_SubscribeAdManager", "广告请求中");
        } else {
            loading = true;
            Logger.log("AdManager_SubscribeAdManager", "发起广告请求");
            AdLoader.getInstance().load(4, SFaceApplication.getApp(), true);
        }
    }

    /**
     * 广告获取回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdRequestEvent(AdRequestEvent event) {
        try {
            if (event.matchesEntrance(4)) {
                // Cleared before parsing, so an exception below still leaves the manager free to
                // request again.
                loading = false;
                ArrayList<AdInfo> list = event.getAdList();
                b_2 adData = event.getAdData();
                if (list != null && !list.isEmpty()) {
                    // Only the first ad info is used.
                    ad = AdBundleFactory.create(list.get(0), adData);
                    ad.setEntrance(4);
                    Logger.log("AdManager_SubscribeAdManager", "广告请求成功");
                } else {
                    // A failed load drops any earlier ad, so isAdCached then reports false.
                    ad = null;
                    Logger.log("AdManager_SubscribeAdManager", "广告请求失败");
                }
            }
        } catch (Exception e) {
            // After an exception, ad may keep its earlier value or a bundle whose entrance was not
            // set.
            Logger.log("AdManager_SubscribeAdManager", "广告加载成功，但是出异常" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 广告点击 回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdClickEvent(AdClickEvent event) {
        if (event.getEntrance() == 4) {
            Logger.log("AdManager_SubscribeAdManager", "接受到点击广告事件,广告入口：4");
            // Tracks against the current ad, or the shown one once showAd has cleared it.
            AdTracker.track(SFaceApplication.getApp().getApplicationContext(), ad != null ? ad : shownAd,
                    AdPlacement.of(4));
        }
    }

    /**
     * 广告视频播放结束 回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdVideoPlayFinishedEvent(AdVideoFinishEvent event) {
        if (event.getEntrance() == 4) {
            Logger.log("AdManager_SubscribeAdManager", "接受到观看完成事件,广告入口：4");
            // Grants the reward on every entrance 4 finish event that reaches this subscriber.
            EventHelper.post(new RewardEvent(6));
        }
    }

    /**
     * Returns true only when an ad is held, cached and its ad object loaded. Otherwise it returns
     * false and starts a load unless one is already running, so callers must check again later.
     */
    public boolean ensureAdCached() {
        if (loading) {
            Logger.log("AdManager_SubscribeAdManager", "checkCacheOrLoad 广告请求中");
            return false;
        } else if (ad != null && ad.isCached() && ad.getAdObject().isLoaded()) {
            Logger.log("AdManager_SubscribeAdManager", "checkCacheOrLoad 广告已缓存下来");
            return true;
        } else {
            requestAd();
            return false;
        }
    }

    /**
     * 是否有广告可以显示
     */
    public boolean isAdCached() {
        if (loading) {
            Logger.log("AdManager_SubscribeAdManager", "缓存检查 广告请求中");
            return false;
        } else if (ad != null && ad.isCached() && ad.getAdObject().isLoaded()) {
            Logger.log("AdManager_SubscribeAdManager", "缓存检查 广告已缓存下来");
            return true;
        } else {
            Logger.log("AdManager_SubscribeAdManager", "缓存检查 广告获取失败 or 下线");
            return false;
        }
    }

    public void showAd() {
        // Nothing is shown unless the held ad is cached and loaded; the delayed reload below is
        // scheduled either way.
        if (ad != null && ad.isCached() && ad.getAdObject().isLoaded()) {
            Logger.log("AdManager_SubscribeAdManager",
                    "激励视频广告信息:" + ad.getAdObject().getMediationAdapterClassName());
            ad.getAdObject().show();
            AdTracker.track(SFaceApplication.getApp().getApplicationContext(), ad);
            // The shown ad moves to shownAd so clicks still track, and ad is cleared so the next
            // ensureAdCached loads a new one.
            shownAd = ad;
            ad = null;
        }

        //请求下一次广告
        SFaceApplication.postDelayed(new Runnable() {
            @Override
            public void run() {

                ensureAdCached();

            }
        }, 30000L);
    }

    /**
     * 记录已经显示过激励视频对话框
     */
    public void markRewardDialogShown() {
        // Stores the flag true under key_showed_re_video_dialog in the common preferences.
        SharedPrefs.of("common").put("key_showed_re_video_dialog",
                true);
    }

    public void destroyAd() {
        Logger.log("AdManager_SubscribeAdManager", "destroyAd stuff");
        // Unregistering first means results arriving later are no longer received.
        if (SFaceApplication.getEventBus().isRegistered(this)) {
            SFaceApplication.getEventBus().unregister(this);
        }
        // Resetting the flag lets a later requestAd start a load, which also re-registers the
        // manager.
        loading = false;
        // The ad is destroyed and cleared only when cached and loaded; otherwise it is kept.
        if (ad != null && ad.isCached() && ad.getAdObject().isLoaded()) {
            ad.getAdObject().destroy(SFaceApplication.getApp());
            ad = null;
        }
    }

    /**
     * Holder initialised on first getInstance, giving one lazily created instance.
     */
    private final static class InstanceHolder {
        private final static SubscribeAdManager INSTANCE = new SubscribeAdManager();
    }
}
