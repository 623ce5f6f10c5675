/*
 * Manages home banner ads for entrances 1, 2 and 3, keeping one AdCache slot per entrance inside a
 * singleton. requestAd registers with the event bus. It then either posts the slot's cached result
 * as a CachedAdEvent, or marks the slot as loading and asks AdManager to load. The matching
 * AdRequestEvent arrives on the main thread. Its first ad becomes an AdResult, which is stored in
 * the slot and posted as a CachedAdEvent, or null is posted on failure. Every caller of the
 * singleton shares the same slots.
 */
package com.hy.sfacer.module.manager;

import android.util.SparseArray;

import com.cs.bd.a.d.b_2;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.module.ads.AdManager;
import com.hy.sfacer.module.ads.event.AdRequestEvent;
import com.hy.sfacer.module.ads.event.CachedAdEvent;
import com.hy.sfacer.module.ad.manager.AdCache;
import com.hy.sfacer.module.ad.manager.AdFactory;
import com.hy.sfacer.module.ad.manager.AdResult;
import com.hy.sfacer.module.ad.manager.AdWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeBannerAdManager {

    /**
     * Slots keyed by entrance; the map is created on first use by getSlot.
     */
    private SparseArray<AdCache> slots = null;
    private int[] entrances = new int[]{1, 2, 3};
    /**
     * Maximum age passed to AdCache.isValid: 45 * 60 * 1000 = 2,700,000 ms.
     */
    private long cacheDurationMillis = 45 * 60 * 1000;

    private static final class SingletonHolder {

        private static final HomeBannerAdManager INSTANCE = new HomeBannerAdManager();
    }

    //私有构造器
    private HomeBannerAdManager() {

    }

    //获得单态实例
    public static final HomeBannerAdManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public void requestAd(int entrance) {

        // Registering before the first load makes sure onAdRequestEvent is subscribed when the
        // result is posted.
        if (!SFaceApplication.getEventBus().isRegistered(this)) {
            SFaceApplication.getEventBus().register(this);
        }
        AdCache slot = getSlot(entrance);
        // A load already running for this entrance is not started again; its result still arrives
        // through onAdRequestEvent.
        if (slot.isLoading()) {
            Logger.logDebugArgs("AdManager_HomeBannerAdManager", "HomeBanner 广告请求中 entrance:" + entrance);
            return;
        }
        boolean cacheValid = slot.isValid(cacheDurationMillis);
        if (cacheValid) {
            Logger.logDebugArgs("AdManager_HomeBannerAdManager", "HomeBanner 不发起请求，使用缓存 entrance:" + entrance);
            SFaceApplication.getEventBus().post(new CachedAdEvent(slot.takeResult()));
        } else {
            Logger.logDebugArgs("AdManager_HomeBannerAdManager", "HomeBanner 发起广告请求 entrance:" + entrance);
            // The slot is marked before loadAd, so that repeat calls hit the isLoading check
            // above.
            slot.startLoading();
            AdManager.getInstance().loadAd(entrance, SFaceApplication.getInstance(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdRequestEvent(AdRequestEvent event) {
        AdCache slot = null;
        try {
            // Other managers subscribe to the same event type, so only entrances 1 to 3 are
            // handled here.
            if (event.isEntrance(1) || event.isEntrance(2) || event.isEntrance(3)) {
                slot = getSlot(event.getEntrance());
                ArrayList<AdWrapper> ads = event.getAds();
                b_2 adInfo = event.getAdInfo();
                AdResult result = null;
                if (ads != null && !ads.isEmpty()) {
                    // Only the first ad of the batch is used, and its index is set to the entrance
                    // it came from.
                    AdWrapper adWrapper = ads.get(0);
                    result = AdFactory.createAd(adWrapper, adInfo);
                    result.setIndex(event.getEntrance());
                    Logger.logDebugArgs("AdManager_HomeBannerAdManager", "广告请求成功");
                    slot.setResult(result);
                } else {
                    Logger.logDebugArgs("AdManager_HomeBannerAdManager", "广告请求失败");
                    slot.setResult(null);
                }
                // Posted on success and on failure; on failure subscribers receive null.
                SFaceApplication.getEventBus().post(new CachedAdEvent(result));
            }
        } catch (Exception e) {
            Logger.logDebugArgs("FunctionListLayout", "广告加载成功，但是出异常"+e.toString());
            e.printStackTrace();
            // If the exception came before the slot was looked up, nothing is stored or posted.
            if (slot != null) {
                slot.setResult(null);
                SFaceApplication.getEventBus().post(new CachedAdEvent(null));
            }
        }
    }


    /**
     * Creates the map and the slot on first request for an entrance, so it never returns null.
     */
    private AdCache getSlot(int entrance) {
        if (slots == null) {
            slots = new SparseArray<>(6);
        }
        if (slots.get(entrance) == null) {
            slots.put(entrance, new AdCache());
        }
        return slots.get(entrance);
    }

    /**
     * Calls takeResult on the slot and discards the ad it returns.
     */
    public void releaseAd(int entrance) {
        getSlot(entrance).takeResult();
    }

}
