/*
 * Decides per entrance whether an ad may be shown, starts loads and caches each result in a
 * per-entrance request record. requestAd registers on the event bus, checks allowance, then waits
 * for an in-flight load, reposts a valid cached ad, or starts a load whose answer arrives in
 * onAdRequestEvent. showCachedAd shows a cached bundle, records the show time that drives the
 * freeze window, and clears the record. Subclasses choose the entrances they handle.
 */
package com.hy.sfacer.module.ad.manager;

import android.util.SparseArray;

import com.cs.bd.a.d.a_2;
import com.cs.bd.a.d.b_2;
import com.hy.sfacer.AppManager;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.log.Logger;
import com.hy.sfacer.module.ad.AdLoader;
import com.hy.sfacer.module.ad.AdPlacement;
import com.hy.sfacer.module.ad.AdTracker;
import com.hy.sfacer.module.ad.model.AdBundle;
import com.hy.sfacer.module.ad.model.AdBundleFactory;
import com.hy.sfacer.module.ad.model.AdConfig;
import com.hy.sfacer.module.ad.model.AdInfo;
import com.hy.sfacer.module.ad.model.AdRequest;
import com.hy.sfacer.module.ad.event.AdCacheEvent;
import com.hy.sfacer.module.ad.event.AdClickEvent;
import com.hy.sfacer.module.ad.event.AdRequestEvent;
import com.hy.sfacer.module.subscribe.SubscribeHelper;
import com.hy.sfacer.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseAdManager {
    /**
     * Per-entrance load state and result, created lazily by getRequest.
     */
    private SparseArray<AdRequest> requests = null;

    /**
     * Bundles last shown per entrance, kept so later click events can be tracked against them.
     */
    private SparseArray<AdBundle> loadedAds = new SparseArray<>();

    /**
     * Order matters: a VIP is always refused, an entrance with no config is allowed, otherwise
     * enabled must be 1 and the freeze window must have passed.
     */
    public boolean isAdAllowed(int entrance) {
        if (SubscribeHelper.getInstance().isVip()) {
            Logger.log("BaseAD", "allow ad sub entrance ", entrance, SubscribeHelper
                    .getInstance().isVip());
            return false;
        }

        AdConfig config = AppManager.getInstance().getAdConfig(AdPlacement.of(entrance));
        if (config == null) {
            Logger.log("BaseAD", "allow ad info is null, entrance", entrance);
            return true;
        }

        boolean allow = false;
        long lastTime = getLastShowTime(entrance);
        long currentTime = System.currentTimeMillis();
        // lastTime -1 means never shown, so no freeze. Example: protectMinutes 30 and a show 10
        // minutes ago give 600000 < 1800000 ms, so the entrance is frozen.
        boolean inFreeze = lastTime != -1
                && currentTime - lastTime < config.protectMinutes * 60000L;

        Logger.log("BaseAD", "allow ad entrance ", entrance, "protect", inFreeze, "open", config
                        .enabled == 1, "pass", (currentTime - lastTime), config
                .toString());
        if (config.enabled == 1 && !inFreeze) {
            allow = true;
        }

        return allow;

    }


    /**
     * Milliseconds of the last show from the face_ad preferences, or -1 when none is stored.
     */
    public long getLastShowTime(int entrance) {
        return SharedPrefs.of("face_ad").getLong("key_entrance_" + entrance, -1L);
    }

    /**
     * Writes the time read by getLastShowTime and remembers the bundle for click tracking.
     */
    public void recordAdShow(int entrance, AdBundle ad) {
        Logger.log("BaseAD", "handleAdShow: entrance", entrance);
        SharedPrefs.of("face_ad").put("key_entrance_" + entrance, System.currentTimeMillis());
        AdTracker.track(SFaceApplication.getApp(), ad);
        loadedAds.put(entrance, ad);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdClickEvent(AdClickEvent event) {
        int entrance = event.getEntrance();
        // Every registered manager gets every click; only supported entrances with a remembered
        // bundle are tracked.
        if (isEntranceSupported(event.getEntrance())) {
            Logger.log("BaseAD", "接受到点击广告事件,广告入口：" + entrance);
            if (loadedAds.get(entrance) != null) {
                AdTracker.track(SFaceApplication.getApp().getApplicationContext(), loadedAds.get
                        (entrance), AdPlacement.of(entrance));
            }
        }
    }

    /**
     * 广告是否支持该入口
     */
    protected abstract boolean isEntranceSupported(int entrance);

    public void requestAd(int entrance) {
        // greenrobot EventBus rejects registering the same subscriber twice, hence the check;
        // registering here lets onAdRequestEvent receive the result.
        if (!SFaceApplication.getEventBus().isRegistered(this)) {
            SFaceApplication.getEventBus().register(this);
        }
        if (!isAdAllowed(entrance)) {
            return;
        }
        AdRequest request = getRequest(entrance);

        // A load in flight is left to finish, a valid cache is reposted as an AdCacheEvent,
        // otherwise a load starts.
        if (request.isLoading()) {
            Logger.log("BaseAD", "请求中entrance:" + entrance);
        } else if (request.isCacheValid(getCacheExpiry())) {
            Logger.log("BaseAD", "不发起请求，使用缓存 entrance:" + entrance);
            SFaceApplication.getEventBus().post(new AdCacheEvent(getCachedAd(entrance)));
        } else {
            Logger.log("BaseAD", "发起请求 entrance:" + entrance);
            request.startLoading();
            // Entrance 12 uses the loader's four-argument overload; all others use the
            // three-argument one.
            if (entrance == 12) {
                AdLoader.getInstance().load(entrance, SFaceApplication.getApp(), false, false);
            } else {
                AdLoader.getInstance().load(entrance, SFaceApplication.getApp(), false);
            }
        }
    }

    /**
     * Null unless the entrance is allowed and its record is valid within getCacheExpiry.
     */
    public AdBundle getCachedAd(int entrance) {
        if (!isAdAllowed(entrance)) {
            return null;
        }
        AdRequest request = getRequest(entrance);
        if (request != null && request.isCacheValid(getCacheExpiry())) {
            return request.getCachedAd();
        }
        return null;
    }

    /**
     * Acts on the manager held by AppManager and does nothing when no showable bundle is cached.
     */
    public static void showCachedAd(int entrance) {
        BaseAdManager manager = AppManager.getInstance().getAdManager();
        AdBundle ad = manager.getCachedAd(entrance);
        if (ad != null && ad.canShow()) {
            ad.getDialog().show();

            manager.recordAdShow(entrance, ad);

            manager.resetRequest(entrance);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdRequestEvent(AdRequestEvent event) {
        // Fetched outside the try so the catch block can clear it.
        AdRequest request = getRequest(event.getEntrance());
        AdBundle adBundle = null;
        try {
            if (isEntranceSupported(event.getEntrance())) {
                ArrayList<AdInfo> list = event.getAdList();
                b_2 adData = event.getAdData();
                if (list != null && !list.isEmpty()) {
                    // Only the first ad info is used; the bundle also gets the first element of
                    // adData's c() list, or null when that list is null or empty.
                    adBundle = AdBundleFactory.create(list.get(0), adData);

                    List<a_2> adList = null;
                    if (adData != null) {
                        adList = adData.c();
                    }
                    a_2 eventAd = (adList == null || adList.isEmpty()) ? null : adList.get(0);
                    adBundle.setAdData(eventAd);
                    adBundle.setEntrance(event.getEntrance());

                    request.setResult(adBundle);
                } else {
                    // A null or empty list stores a null result, and a null AdCacheEvent is still
                    // posted.
                    Logger.log("BaseAD", "广告请求失败 entrance", event.getEntrance());
                    request.setResult(null);
                }
                SFaceApplication.getEventBus().post(new AdCacheEvent(adBundle));
            }
        } catch (Exception e) {
            // The posted event carries whatever bundle was built before the exception, possibly
            // null.
            Logger.log("BaseAD", e, "广告加载成功，但是出异常");
            request.setResult(null);
            SFaceApplication.getEventBus().post(new AdCacheEvent(adBundle));
        }
    }

    public void resetRequest(int entrance) {
        AdRequest adRequest = getRequest(entrance);
        adRequest.setResult(null);
    }

    /**
     * Creates the map (capacity 6) and the entrance's record on first use, so it never returns
     * null.
     */
    private AdRequest getRequest(int entrance) {
        if (requests == null) {
            requests = new SparseArray<>(6);
        }

        if (requests.get(entrance) == null) {
            requests.put(entrance, new AdRequest());
        }

        return requests.get(entrance);
    }

    /**
     * 60 × 60 × 1000 = 3600000 ms, one hour; subclasses may override it.
     */
    protected long getCacheExpiry() {
        return 60L * 60L * 1000L;
    }

}
