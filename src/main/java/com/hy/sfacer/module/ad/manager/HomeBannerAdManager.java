/*
 * Loads and caches banner ads for entrances 1, 2 and 3 as a singleton, without allowance or VIP
 * checks. requestAd registers on the event bus, then waits for an in-flight load, reposts the
 * cached result within the refresh interval, or starts a load. The loader's answer reaches
 * onAdRequestEvent, which stores the first ad in the entrance's request record and posts an
 * AdCacheEvent, null on failure.
 */
package com.hy.sfacer.module.ad.manager;

import android.util.SparseArray;

import com.cs.bd.a.d.b_2;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.log.Logger;
import com.hy.sfacer.module.ad.AdLoader;
import com.hy.sfacer.module.ad.model.AdBundle;
import com.hy.sfacer.module.ad.model.AdBundleFactory;
import com.hy.sfacer.module.ad.model.AdInfo;
import com.hy.sfacer.module.ad.model.AdRequest;
import com.hy.sfacer.module.ad.event.AdCacheEvent;
import com.hy.sfacer.module.ad.event.AdRequestEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页跑马灯 广告 的管理类
 */

public class HomeBannerAdManager {
    private SparseArray<AdRequest> requests = null;//根据广告入口分别缓存广告请求，如果正在请求中等等
    private int[] entrances = new int[]{1, 2, 3};//广告入口 id集合
    /**
     * 1000 × 60 × 45 = 2700000 ms, 45 minutes, passed to isCacheValid.
     */
    private long refreshInterval = 1000 * 60 * 45;//广告请求间隔时间

    private HomeBannerAdManager() {
    }

    /**
     * The holder class is initialised on first call, so the instance is created lazily once by JVM
     * class initialisation.
     */
    public final static HomeBannerAdManager getInstance() {
        return HomeBannerAdManager.InstanceHolder.INSTANCE;
    }

    public void requestAd(int entrance) {
        // EventBus rejects a second registration of the same subscriber, so it is checked first.
        if (!SFaceApplication.getEventBus().isRegistered(this)) {
            SFaceApplication.getEventBus().register(this);
        }
        AdRequest request = getRequest(entrance);

        if (request.isLoading()) {
            Logger.log("AdManager_HomeBannerAdManager", "HomeBanner 广告请求中 entrance:" + entrance);
        } else if (request.isCacheValid(refreshInterval)) {
            Logger.log("AdManager_HomeBannerAdManager", "HomeBanner 不发起请求，使用缓存 entrance:" + entrance);
            // Reposts the stored result directly, so listeners see the same bundle until the
            // interval lapses or resetRequest clears it.
            SFaceApplication.getEventBus().post(new AdCacheEvent(request.getResult()));
        } else {
            Logger.log("AdManager_HomeBannerAdManager", "HomeBanner 发起广告请求 entrance:" + entrance);
            request.startLoading();
            AdLoader.getInstance().load(entrance, SFaceApplication.getApp(), false);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdRequestEvent(AdRequestEvent event) {
        AdRequest request = null;
        try {
            // Every manager receives every result; this one keeps only entrances 1 to 3.
            if (event.matchesEntrance(1) || event.matchesEntrance(2) || event.matchesEntrance(3)) {
                // The record is fetched only after the entrance matched, so it stays null for
                // other entrances.
                request = getRequest(event.getEntrance());

                ArrayList<AdInfo> list = event.getAdList();
                b_2 adData = event.getAdData();

                AdBundle adBundle = null;
                if (list != null && !list.isEmpty()) {
                    // Only the first ad info in the list becomes the bundle.
                    adBundle = AdBundleFactory.create(list.get(0), adData);
                    adBundle.setEntrance(event.getEntrance());
                    Logger.log("AdManager_HomeBannerAdManager", "广告请求成功");
                    request.setResult(adBundle);
                } else {
                    Logger.log("AdManager_HomeBannerAdManager", "广告请求失败");
                    request.setResult(null);
                }
                // Posted on success and failure alike, carrying null when the list was empty.
                SFaceApplication.getEventBus().post(new AdCacheEvent(adBundle));

            }
        } catch (Exception e) {
            // An exception here is logged, the request is ended with no result and an empty cache
            // event is posted.
            Logger.log("FunctionListLayout", "广告加载成功，但是出异常" + e.toString());
            e.printStackTrace();
            // A null request means the failure came before an entrance matched, so nothing is
            // reset or posted.
            if (request != null) {
                request.setResult(null);
                SFaceApplication.getEventBus().post(new AdCacheEvent(null));
            }
        }
    }

    /**
     * Lazily builds the map (capacity 6) and the entrance's record, so callers never get null.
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
     * Clears the entrance's stored result.
     */
    public void resetRequest(int entrance) {
        AdRequest adRequest = getRequest(entrance);
        adRequest.setResult(null);
    }

    private final static class InstanceHolder {
        private final static HomeBannerAdManager INSTANCE = new HomeBannerAdManager();
    }
}
