/*
 * Requests ads per entrance from the ad SDK, keeps the results in per-entrance pools, and reports
 * every outcome as an AdRequestEvent on the application event bus. requestAd and
 * requestAdWithCache first apply the time throttle, then either serve a non-empty pool or resolve
 * an SDK ad id and call startLoadAds. SDK responses and errors are posted to the main thread,
 * where onAdInfoFinish wraps the ads into AdWrapper items, stores a DefaultAdPool and calls
 * onLoadComplete, which may drop a pool that reports itself as not enabled. Show, click, close and
 * play-finished callbacks become their own bus events, keyed by entrance, type code and ad
 * hashCode.
 */
package com.hy.sfacer.module.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.SparseArray;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.common.init.NetworkMonitorManager;
import com.hy.sfacer.common.init.SdkInitializer;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.module.ads.event.AdClickEvent;
import com.hy.sfacer.module.ads.event.AdEntrance;
import com.hy.sfacer.module.ads.event.AdPolicy;
import com.hy.sfacer.module.ads.event.AdRequestEvent;
import com.hy.sfacer.module.ads.event.AdShowEvent;
import com.hy.sfacer.module.ads.event.AdVideoPlayFinishedEvent;
import com.hy.sfacer.module.ad.manager.AdBatch;
import com.hy.sfacer.module.ad.manager.AdPool;
import com.hy.sfacer.module.ad.manager.AdWrapper;
import com.hy.sfacer.module.ad.manager.DefaultAdPool;
import com.hy.sfacer.module.subscribe.SubscribeHelper;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告请求与缓存管理
 */
public class AdSdkHelper {
    //缓存
    private SparseArray<AdPool> cachedAds = new SparseArray<>();
    //请求频率控制：入口最小请求间隔
    private SparseArray<Long> cacheDurations = new SparseArray<>();
    //请求频率控制：入口的上次请求时间
    private SparseArray<Long> lastRequestTimes = new SparseArray<>();

    /**
     * All SDK results are posted through this main-looper handler, so load-complete and failure
     * events reach listeners on the main thread.
     */
    private Handler mainHandler;
    /**
     * Used for the network check, and as the request context when the caller passes none.
     */
    private Context appContext;
    /**
     * Maps an entrance to the ad id passed to the SDK. A resolved value of 10 stops a request
     * before startLoadAds.
     */
    private AdIdManager adSourceResolver;

    /**
     * Reads SFaceApplication.getInstance() during construction, so the application must already
     * exist when a helper is made.
     */
    public AdSdkHelper() {
        mainHandler = new Handler(Looper.getMainLooper());//handler for main-thread
        appContext = SFaceApplication.getInstance().getApplicationContext();
        adSourceResolver = new AdIdManager();
    }

    /**
     * 入口请求广告,每次都从广告提供方实时拉取，或者获取最近一次缓存数据
     *
     * @param entrance 入口
     * @param count    广告个数
     */
    public void requestAd(int entrance, int count, Context context, boolean refresh) {
        // The throttle check only applies when refresh is true. A throttled call has already
        // posted an empty completion event, so the caller still gets an answer.
        if (refresh && isRequestTooFrequent(entrance)) {
            //被频率限制，忽略本次请求
            Logger.logWarnArgs("AdManager_AdRequest", "快速请求，废弃本次请求");
            return;
        }
        // A pool counts as a hit only while getAdCount() is above zero, and an empty pool falls
        // through to a fresh request. Serving from cache does not update lastRequestTimes, so the
        // throttle window is still measured from the last real SDK request.
        if (cachedAds.get(entrance) != null && cachedAds.get(entrance).getAdCount() > 0) {
            //证明有缓存，直接读取缓存的广告数据
            Logger.logWarnArgs("AdManager_AdRequest", "AdDataManager 有有效的缓存广告数据，直接返回缓存广告数据");
            // Cached ads are served through onLoadComplete, which drops the pool afterwards if it
            // reports itself as no longer enabled.
            onLoadComplete(entrance, cachedAds.get(entrance).getConfig(), cachedAds.get(entrance).fetchAds());
        } else {
            loadAdForType(entrance, count, context);
        }
    }

    /**
     * Always requests without the refresh and cache flags, so the pool built from the response is
     * created with a false first argument.
     */
    private void loadAdForType(int entrance, int count, Context context) {
        int typeFinal = adSourceResolver.getAppAdId2(entrance);
        // This resolved id ends the request with no completion event at all. A caller waiting for
        // AdRequestEvent gets nothing.
        if (typeFinal == 10) {
            return;
        }
        //无缓存
        Logger.logWarnArgs("AdManager_AdRequest", "AdDataManager 没有有效的缓存广告数据，去获取广告数据");
        startLoadAds(typeFinal, count, entrance, context, false, false, null);
    }

    /**
     * Like requestAd, but with cache=false it skips the cache lookup and always fetches fresh ads.
     */
    public void requestAdWithCache(int entrance, int count, Context context, boolean refresh, boolean cache) {
        if (refresh && isRequestTooFrequent(entrance)) {
            //被频率限制，忽略本次请求
            Logger.logWarnArgs("AdManager_AdRequest", "快速请求，废弃本次请求");
            return;
        }
        // Only this branch may read the pool. With cache=false an existing pool is left in place,
        // and it is replaced when a fresh response with ads arrives.
        if (cache) {
            //允许使用缓存
            if (cachedAds.get(entrance) != null && cachedAds.get(entrance).getAdCount() > 0) {
                //证明有缓存，直接读取缓存的广告数据
                Logger.logWarnArgs("AdManager_AdRequest", "有有效的缓存广告数据，直接返回缓存广告数据");
                onLoadComplete(entrance, cachedAds.get(entrance).getConfig(), cachedAds.get(entrance).fetchAds());
            } else {
                // A resolved 10 returns here, as in loadAdForType, without posting any event.
                int typeFinal = adSourceResolver.getAppAdId2(entrance);
                if (typeFinal == 10) {
                    return;
                }
                //无缓存
                Logger.logWarnArgs("AdManager_AdRequest", "没有有效的缓存广告数据，去获取广告数据");
                // Entrance 12 is fetched with the cache flag off. Every other entrance passes
                // true, which later becomes the first argument of its DefaultAdPool.
                if (entrance == 12) {
                    startLoadAds(typeFinal, count, entrance, context, false, false, null);
                } else {
                    startLoadAds(typeFinal, count, entrance, context, false, true, null);
                }
            }
        } else {
            int typeFinal = adSourceResolver.getAppAdId2(entrance);
            if (typeFinal == 10) {
                return;
            }
            // A forced fresh fetch builds its pool with false as the first argument, the same as
            // entrance 12.
            startLoadAds(typeFinal, count, entrance, context, false, false, null);
        }

    }


    /**
     * 检查此次广告请求是否过于频繁，若是则立即通知客户端此次广告请求被忽略
     *
     * @param entrance 广告请求入口位置
     * @return true为请求过于频繁，否则为false
     */
    private boolean isRequestTooFrequent(int entrance) {
        // With no configured interval, the window is 3000 ms. For example, a last request at
        // t=10000 throttles a call at t=12000 (2000 < 3000) but not one at t=13000. An entrance
        // that has never sent a request is never throttled.
        long minCacheDuration = cacheDurations.get(entrance) == null ? 3000 : cacheDurations.get(entrance);
        // The gap uses the wall clock, so a clock set backwards gives a negative gap. That gap
        // counts as too frequent until the window has passed.
        boolean checkLimit = lastRequestTimes.get(entrance) != null && System.currentTimeMillis() - lastRequestTimes.get(entrance) < minCacheDuration;
        if (checkLimit) {
            //回调给客户端，同时矫正客户端在此次广告请求的广告数据
            //请求过于频繁
            onLoadComplete(entrance, null, null);
        }
        return checkLimit;
    }

    /**
     * @param context  如果在Activity或者组件中调用此方法时，传入相应组件的context，除此之外context都传null
     */
    private void startLoadAds(int adId, int count, int entrance, Context context, boolean tab, boolean intercept, int... filter) {

        // Subscribed users send no request. The failure is still posted to the main thread so
        // listeners receive an empty batch, the same as for any other failure.
        if (SubscribeHelper.getInstance().isSubscribed()) {
            //如果用户订阅了，就不要发送广告请求了
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleLoadFailure(999, entrance);
                }
            });
            return;
        }

        // tab and intercept appear in the log as isRefresh and cache, and are carried unchanged
        // into onAdInfoFinish.
        Logger.logWarnArgs("AdManager_AdRequest", "entrance:" + entrance + "----->startLoadAdsFromAppSDK(" + adId + "," + count + "," + entrance + ",context,isRefresh=" + tab + ",cache=" + intercept + ",filter)");
        //检查网络可用
        if (!NetworkMonitorManager.getInstance(appContext).isNetworkAvailable()) {
            //请检查网络
            Logger.logDebugArgs("AdManager_AdRequest", "not network, can't request online ad...");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleLoadFailure(17, entrance);
                }
            });
            return;
        }

        com.cs.bd.a.k.b_2 filterParams = null;
        // filter is varargs. The shown callers pass null explicitly, which leaves filterParams null.
        if (filter != null && filter.length != 0) {
            // Each filtered id is wrapped with -1 as its second value, and the result of
            // builder.a() becomes filterParams.
            com.cs.bd.a.k.b_2.b_3 builder = new com.cs.bd.a.k.b_2.b_3();
            for (int i = 0; i < filter.length; i++) {
                builder.a(new com.cs.bd.a.k.b_2.a_2(filter[i], -1));
            }
            filterParams = builder.a();
        }

        // This filter's a(...) returns true for every ad, so it rejects nothing.
        com.cs.bd.a.i.d_2.a_2 adFilter = new com.cs.bd.a.i.d_2.a_2() {
            @Override
            public boolean a(com.cs.bd.a.g.a.d_2 ad) {
                return true;
            }
        };

        // Computed once per request and passed into the builder further down.
        int daysSinceInstall = getDaysSinceInstall();
        // Only the response and error callbacks are posted to the main handler. Shown, closed,
        // clicked and play-finished callbacks run on whatever thread the SDK uses.
        com.cs.bd.a.i.d_2.f_2 callback = new com.cs.bd.a.i.d_2.f_2() {
            @Override
            public void d(Object o) {
                //视频广告播放结束回调
                onAdPlayFinished(entrance, o);
            }

            @Override
            public void a(Object o) {
                onAdShown(entrance, o);
            }

            @Override
            public void a(final boolean flag, final com.cs.bd.a.d.b_2 response) {

                Logger.logFormat("AdManager_AdRequest", "onAdInfoFinish", response.c());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main looper, so pool updates and completion events for SDK
                        // responses happen on the main thread.
                        onAdInfoFinish(flag, response, entrance, tab, intercept);
                    }
                });
            }

            @Override
            public void a(final int errorId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // SDK error codes reach logLoadFailure unchanged, where 18 to 22 have
                        // their own messages.
                        handleLoadFailure(errorId, entrance);
                    }
                });
            }

            @Override
            public void c(Object o) {
                onAdClosed(entrance, o);
            }

            @Override
            public void b(Object o) {
                onAdClicked(entrance, o);
            }

            @Override
            public void a(com.cs.bd.a.d.b_2 ad) {
            }
        };

        // Falls back to the application context when the caller passes null.
        Context context1 = context == null ? appContext : context;

        // Both channel values are read from SdkInitializer at request time and are not cached by
        // this helper.
        int buyChannelType = SdkInitializer.getBuyChannelType();
        String channelId = SdkInitializer.getChannelId();
        // The caller's context (or appContext), the resolved adId and the callback above go into
        // the builder together.
        com.cs.bd.a.k.a_2.a_3 builder = new com.cs.bd.a.k.a_2.a_3(context1, adId, null, callback);
        builder.a(adFilter);
        builder.c(false);
        builder.b(false);
        builder.a(false);
        builder.c(false);
        builder.d(false);
        // count, filterParams, the install-day count and both channel values are passed into the
        // builder before builder.a() builds the request given to com.cs.bd.a.a_2.a.
        builder.a(count);
        builder.a(filterParams);
        builder.e(true);
        builder.a(new com.cs.bd.a.l.c_2(AdSize.BANNER));
        builder.b(Integer.valueOf(daysSinceInstall));
        //渠道信息
        builder.a(channelId);
        builder.a(Integer.valueOf(buyChannelType));
        builder.a(new com.cs.bd.a.l.c_2(AdSize.BANNER));
        com.cs.bd.a.a_2.a(builder.a());
        // The timestamp is written only after the request is dispatched, so the subscribed and
        // no-network exits leave the throttle state unchanged.
        lastRequestTimes.put(entrance, System.currentTimeMillis());//标记此为发出请求的绝对时间
    }

    /**
     * 获取安装天数
     */
    private int getDaysSinceInstall() {
        // An install time of 0 is reported as 99 days. Otherwise the day count is truncated, so
        // 3.5 days since install gives 3.
        long installTime = com.cs.bd.c.a.a_2.a(SFaceApplication.getInstance(), -1L);
        int daysSinceInstall;
        if (installTime == 0L) {
            daysSinceInstall = 99;
        } else {
            // DAY_IN_MILLIS is 86,400,000, so an install 200,000,000 ms ago gives 2 once the cast
            // truncates 2.31.
            daysSinceInstall = (int) ((System.currentTimeMillis() - installTime) / DateUtils.DAY_IN_MILLIS);
        }
        return daysSinceInstall;
    }

    /**
     * 加载广告失败：模块下线、网络影响、请求参数失败，广告缓存为空
     *
     * @param entrance 广告入口位置
     */
    private void handleLoadFailure(int errCode, int entrance) {
        // Logs the failure, then posts a null batch so every request path that reaches
        // startLoadAds ends in exactly one completion event.
        logLoadFailure(errCode, entrance);
        //回调给客户端，同时矫正客户端在此次广告请求的广告数据
        onLoadComplete(entrance, null, null);
    }

    /**
     * A null or empty response posts an empty completion event and stores no new pool for
     * this entrance. A new pool holds the ads for 45 minutes (2,700,000 ms) and replaces
     * the old one.
     */
    public void onAdInfoFinish(boolean flag, com.cs.bd.a.d.b_2 response, int entrance, boolean refresh, boolean cache) {
        // extractAdItems returns null only for a null response, so a missing response and one with
        // no usable ads both take the early exit.
        ArrayList<AdWrapper> finalAds = extractAdItems(response);
        if (finalAds == null || finalAds.size() <= 0) {
            onLoadComplete(entrance, null, null);
            return;
        }
        //缓存广告
        AdView admobBanner = finalAds.get(0).admobBanner;
        // cache comes from the intercept flag of startLoadAds. A zero-ad response never reaches
        // this line, so a stored pool always starts with at least one ad.
        DefaultAdPool pool = new DefaultAdPool(cache, DateUtils.MINUTE_IN_MILLIS * 45);

        // The response is kept as the pool's config, so a later cache hit reports the same config
        // as the original load.
        pool.setConfig(response);
        pool.setAds(finalAds);
        cachedAds.put(entrance, pool);
        // With refresh set, only an AdEntrance notice is posted and the ads stay cached for a
        // later request. Every call from startLoadAds passes refresh as false.
        if(!refresh) {
            // The pool is read back and its ads fetched. onLoadComplete then removes it if
            // isEnabled() returns false, so such a pool serves only this one delivery.
            final AdPool cachedAdPool = cachedAds.get(entrance);
            onLoadComplete(entrance, cachedAdPool.getConfig(), cachedAdPool.fetchAds());
        }else {
            // A later requestAd for this entrance finds this pool and delivers it as a cache hit
            // through AdRequestEvent.
            SFaceApplication.getEventBus().post(new AdEntrance(entrance));
        }
    }

    /**
     * 加载广告失败：模块下线、网络影响、请求参数失败，广告缓存为空
     *
     * @param entrance 广告入口位置
     */
    public void logLoadFailure(int errCode, int entrance) {
        // Codes outside the switch are logged as the bare number, so 23 logs "23".
        String errorMsg = "";
        // 999 and 17 are produced by startLoadAds itself, for subscribed users and for a missing
        // network. Other codes come from the SDK error callback.
        switch (errCode) {
            case 999:
                errorMsg = "订阅用户不需要广告";
                break;
            case 17:
                errorMsg = "网络错误";
                break;
            case 18:
                errorMsg = "请求错误";
                break;
            case 19:
                errorMsg = "模块下线";
                break;
            case 20:
                errorMsg = "获取广告控制信息列表为空";
                break;
            case 21:
                errorMsg = "获取广告信息列表为空";
                break;
            case 22:
                errorMsg = "客户端取消继续加载广告";
                break;
            default:
                errorMsg += errCode;
                break;
        }
        Logger.logWarnArgs("AdManager_AdRequest", "entrance:" + entrance + "----->loadAdFail : " + errorMsg);
    }

    /**
     * 广告关闭统计
     */
    private void onAdClosed(int entrance, Object o) {
        // Each ad type uses the same type code in close, show and click events. Together with the
        // instance hashCode, this lets listeners match events for one ad.
        if (o instanceof InterstitialAd) {
            Logger.logWarnArgs("AdManager_AdRequest", "entrance = " + entrance + " SDK admob 全屏广告被点击回调");
            // The codes are 12 for admob interstitial, 13 for MoPub interstitial and 15 for
            // rewarded video. Banners and native ads post no close event.
            SFaceApplication.getEventBus().post(new AdPolicy(12, entrance, o.hashCode()));
        } else if (o instanceof MoPubInterstitial) {
            Logger.logWarnArgs("AdManager_AdRequest", "entrance = " + entrance + " SDK mopub 全屏广告被点击回调");
            SFaceApplication.getEventBus().post(new AdPolicy(13, entrance, o.hashCode()));
        } else if (o instanceof RewardedVideoAd) {
            Logger.logWarnArgs("AdManager_AdRequest", "entrance = " + entrance + " SDK admob RewardedVideoAd 广告被关闭回调");
            SFaceApplication.getEventBus().post(new AdPolicy(15, entrance, o.hashCode()));
        }
    }


    /**
     * 广告被展示统计
     *
     * @param o 广告类型对象
     */
    private void onAdShown(int entrance, Object o) {
        // Banner and native ads are not reported as shown. Only the three full-screen types post
        // AdShowEvent.
        if (o instanceof InterstitialAd) {
            Logger.logWarnArgs("AdManager_AdRequest", "entrance = " + entrance + " SDK admob 全屏广告被展示回调");
            SFaceApplication.getEventBus().post(new AdShowEvent(12, entrance, o.hashCode()));
        } else if (o instanceof MoPubInterstitial) {
            Logger.logWarnArgs("AdManager_AdRequest", "entrance = " + entrance + " SDK mopub 全屏广告被展示回调");
            SFaceApplication.getEventBus().post(new AdShowEvent(13, entrance, o.hashCode()));
        } else if (o instanceof RewardedVideoAd) {
            Logger.logWarnArgs("AdManager_AdRequest", "entrance = " + entrance + " SDK admob RewardedVideoAd 广告被展示回调");
            SFaceApplication.getEventBus().post(new AdShowEvent(15, entrance, o.hashCode()));
        }
    }


    /**
     * 广告被点击统计
     *
     * @param o 广告类型对象
     */
    private void onAdClicked(int entrance, Object o) {
        // Native ad types that match none of these branches are not reported.
        if (o instanceof NativeContentAd) {
            // Native content and app-install clicks use codes 5 and 4, the MoPub banner uses 10
            // and the admob banner 14. These sit alongside the interstitial and video codes that
            // show and close also use.
            Logger.logWarnArgs("AdManager_AdRequest", "被点击的是NativeContentAd");
            SFaceApplication.getEventBus().post(new AdClickEvent(5, entrance, o.hashCode()));
        } else if (o instanceof NativeAppInstallAd) {
            Logger.logWarnArgs("AdManager_AdRequest", "被点击的是NativeAppInstallAd");
            SFaceApplication.getEventBus().post(new AdClickEvent(4, entrance, o.hashCode()));
        } else if (o instanceof InterstitialAd) {
            Logger.logWarnArgs("AdManager_AdRequest", "entrance = " + entrance + " SDK admob 全屏广告被点击回调");
            SFaceApplication.getEventBus().post(new AdClickEvent(12, entrance, o.hashCode()));
        } else if (o instanceof MoPubInterstitial) {
            Logger.logWarnArgs("AdManager_AdRequest", "entrance = " + entrance + " SDK mopub 全屏广告被点击回调");
            SFaceApplication.getEventBus().post(new AdClickEvent(13, entrance, o.hashCode()));
        } else if (o instanceof MoPubView) {
            Logger.logWarnArgs("AdManager_AdRequest", "entrance = " + entrance + " SDK mopub banner广告被点击回调");
            SFaceApplication.getEventBus().post(new AdClickEvent(10, entrance, o.hashCode()));
        } else if (o instanceof RewardedVideoAd) {
            Logger.logWarnArgs("AdManager_AdRequest", "entrance = " + entrance + " SDK admob RewardedVideoAd 广告被点击回调");
            SFaceApplication.getEventBus().post(new AdClickEvent(15, entrance, o.hashCode()));
        } else if (o instanceof AdView) {
            Logger.logWarnArgs("AdManager_AdRequest", "entrance = " + entrance + " SDK admob banner ad 广告被点击回调");
            SFaceApplication.getEventBus().post(new AdClickEvent(14, entrance, o.hashCode()));
        }
    }

    /**
     * 视频广告播放结束
     *
     * @param o 广告类型对象
     */
    private void onAdPlayFinished(int entrance, Object o) {
        // Only rewarded video reports play completion. Other ad objects are ignored.
        if (o instanceof RewardedVideoAd) {
            Logger.logWarnArgs("AdManager_AdRequest", "entrance = " + entrance + " SDK admob RewardedVideoAd 广告播放结束");
            SFaceApplication.getEventBus().post(new AdVideoPlayFinishedEvent(15, entrance, o.hashCode()));
        }
    }

    /**
     * 解析广告请求返回的数据
     */
    private ArrayList<AdWrapper> extractAdItems(com.cs.bd.a.d.b_2 res) {
        // Returns null only for a null response. Otherwise it returns a list that may be empty,
        // with offline items first and online items after them.
        ArrayList<AdWrapper> finalAds = new ArrayList();
        // finalAds is allocated before the null check, but a null response returns null instead of
        // the empty list.
        if (res == null) {
            return null;
        }
        // Each offline entry is stored in appInfo, one wrapper per entry.
        List<com.cs.bd.a.d.a_2> realAds = res.c();//离线广告
        if (realAds != null && realAds.size() > 0) {
            Logger.logWarnArgs("AdManager_AdRequest", "本次成功获得离线广告");
            for (int i = 0; i < realAds.size(); i++) {
                AdWrapper item = new AdWrapper();
                item.appInfo = realAds.get(i);
                finalAds.add(item);
            }
        }

        com.cs.bd.a.l.a.a_2 result = res.d();//在线广告
        if (result != null) {
            List<com.cs.bd.a.l.a.b_2> sourceData = result.a();
            // Every branch sets exactly one typed field on each new AdWrapper. A first entry of an
            // unmatched type adds no online items.
            if (sourceData != null && sourceData.size() > 0) {
                // The ad type is decided from the first online entry alone, and every entry is
                // cast to that type. A mixed list would throw ClassCastException.
                Object firstAd = sourceData.get(0).a();
                if (firstAd instanceof com.mopub.mobileads.MoPubView) {
                    Logger.logWarnArgs("AdManager_AdRequest", "本次成功获得com.mopub.mobileads.MoPubView广告");
                    for (int i = 0; i < sourceData.size(); i++) {
                        AdWrapper item = new AdWrapper();
                        item.mopubIab = (com.mopub.mobileads.MoPubView) sourceData.get(i).a();
                        finalAds.add(item);
                    }
                } else if (firstAd instanceof com.google.android.gms.ads.reward.RewardedVideoAd) {
                    Logger.logWarnArgs("AdManager_AdRequest", "本次成功获得com.google.android.gms.ads.reward.RewardedVideoAd 激励视频广告");
                    for (int i = 0; i < sourceData.size(); i++) {
                        AdWrapper sourceAd = new AdWrapper();
                        sourceAd.admobRewardedVideo = (com.google.android.gms.ads.reward.RewardedVideoAd) sourceData.get(i).a();
                        finalAds.add(sourceAd);
                    }
                } else if (firstAd instanceof com.mopub.nativeads.NativeAd) {
                    Logger.logWarnArgs("AdManager_AdRequest", "本次成功获得com.mopub.nativeads.NativeAd广告");
                    for (int i = 0; i < sourceData.size(); i++) {
                        AdWrapper item = new AdWrapper();
                        item.mopubNative = (com.mopub.nativeads.NativeAd) sourceData.get(i).a();
                        finalAds.add(item);
                    }
                }
                else if (firstAd instanceof com.google.android.gms.ads.formats.NativeAd) {
                    // An admob native ad that is neither content nor app-install adds no items.
                    if (firstAd instanceof NativeContentAd) {
                        Logger.logWarnArgs("AdManager_AdRequest", "本次成功获得com.google.android.gms.ads.formats.NativeContentAd广告");
                        for (int i = 0; i < sourceData.size(); i++) {
                            AdWrapper item = new AdWrapper();
                            item.admobNativeContent = (NativeContentAd) sourceData.get(i).a();
                            finalAds.add(item);
                        }
                    } else if (firstAd instanceof NativeAppInstallAd) {
                        Logger.logWarnArgs("AdManager_AdRequest", "本次成功获得com.google.android.gms.ads.formats.NativeAppInstallAd广告");
                        for (int i = 0; i < sourceData.size(); i++) {
                            AdWrapper item = new AdWrapper();
                            item.admobNativeInstall = (NativeAppInstallAd) sourceData.get(i).a();
                            finalAds.add(item);
                        }
                    }
                }
                else if (firstAd instanceof InterstitialAd) {
                    Logger.logWarnArgs("AdManager_AdRequest", "本次成功获得com.google.android.gms.ads.InterstitialAd广告");
                    for (int i = 0; i < sourceData.size(); i++) {
                        AdWrapper item = new AdWrapper();
                        item.admobInterstitial = (InterstitialAd) sourceData.get(i).a();
                        finalAds.add(item);
                    }
                } else if (firstAd instanceof com.mopub.mobileads.MoPubInterstitial) {
                    Logger.logWarnArgs("AdManager_AdRequest", "本次成功获得com.mopub.mobileads.MoPubInterstitial广告");
                    for (int i = 0; i < sourceData.size(); i++) {
                        AdWrapper item = new AdWrapper();
                        item.mopubInterstitial = (com.mopub.mobileads.MoPubInterstitial) sourceData.get(i).a();
                        finalAds.add(item);
                    }
                } else if (firstAd instanceof com.google.android.gms.ads.AdView) {
                    Logger.logWarnArgs("AdManager_AdRequest", "本次成功获得com.google.android.gms.ads.AdView广告");
                    for (int i = 0; i < sourceData.size(); i++) {
                        AdWrapper item = new AdWrapper();
                        item.admobBanner = (com.google.android.gms.ads.AdView) sourceData.get(i).a();
                        finalAds.add(item);
                    }
                }
            }
        }
        return finalAds;
    }

    /**
     * 向客户端发送广告加载完毕事件
     *
     * @param entrance 请求的广告入口
     * @param config   广告请求返回配置
     * @param data     广告数据
     */
    private void onLoadComplete(int entrance, com.cs.bd.a.d.b_2 config, ArrayList<AdWrapper> data) {
        // The event is posted even when data and config are null. This is how throttled and failed
        // requests are signalled.
        AdBatch adBatch = new AdBatch(entrance, data);
        adBatch.setConfig(config);
        Logger.logWarnArgs("AdManager_AdRequest", "entrance:" + entrance + "----->post AdLoadCompleteEvent");
        // This method runs on the main thread for SDK results and failures, but on the caller's
        // thread for cache hits and throttled calls.
        SFaceApplication.getEventBus().post(new AdRequestEvent(adBatch));

        //不保活
        AdPool adPool = cachedAds.get(entrance);
        // The pool is removed after the event has been posted, so the next request for this
        // entrance fetches again instead of using the cache.
        if (adPool != null && !adPool.isEnabled()) {
            cachedAds.remove(entrance);
            Logger.logWarnArgs("AdManager_AdRequest", "移除入口值entrance:" + entrance);
        }
    }
}
