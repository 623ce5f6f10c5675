/*
 * Runs one ad placement: decides whether a request may go out, sends it through AdRequester,
 * caches the result in the shared AdCacheManager and shows a cached ad through a shower chosen by
 * source type. Its rules come from the remote JSON config, reparsed into an AdControl before each
 * request decision. Cache entries and in-flight flags are keyed by slot id plus a request key
 * taken from Options.extraInfo, or "0". Last show time, daily show count and last request time
 * persist in the "ad_sp" store for shouldBlock's checks. Loader callbacks are rebroadcast as
 * AdEvent subclasses on the event bus.
 */
package com.hy.sfacer.module.ad.manager2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.common.init.NetworkMonitorManager;
import com.hy.sfacer.module.ad.base.AdEventListener;
import com.hy.sfacer.module.ad.event.AdClickEvent;
import com.hy.sfacer.module.ad.event.AdClosedEvent;
import com.hy.sfacer.module.ad.event.AdImpressionEvent;
import com.hy.sfacer.module.ad.event.AdLoadFailedEvent;
import com.hy.sfacer.module.ad.event.AdLoadSuccessEvent;
import com.hy.sfacer.module.ad.event.AdShowEvent;
import com.hy.sfacer.module.ad.load.AdMobOpenAd;
import com.hy.sfacer.module.ad.load.AdMobRewardedAd;
import com.hy.sfacer.module.ad.manager2.model.AdConfig;
import com.hy.sfacer.module.ad.manager2.model.AdControl;
import com.hy.sfacer.module.ad.manager2.model.AdMobBannerShower;
import com.hy.sfacer.module.ad.manager2.model.AdMobInterstitialShower;
import com.hy.sfacer.module.ad.manager2.model.AdMobNativeShower;
import com.hy.sfacer.module.ad.manager2.model.AdMobOpenShower;
import com.hy.sfacer.module.ad.manager2.model.AdMobRewardedShower;
import com.hy.sfacer.module.ad.manager2.model.AdShower;
import com.hy.sfacer.module.ad.manager2.model.AdSourceItem;
import com.hy.sfacer.module.ad.request.AdRequestBuilder;
import com.hy.sfacer.module.ad.request.AdRequestCallback;
import com.hy.sfacer.module.ad.request.AdRequestConfig;
import com.hy.sfacer.module.ad.request.AdRequestConfigBuilder;
import com.hy.sfacer.module.ad.result.AdResult;
import com.hy.sfacer.module.ads2.AdCacheEntry;
import com.hy.sfacer.module.ads2.AdCore;
import com.hy.sfacer.module.ad.AdEnvironment;
import com.hy.sfacer.module.ads2.AdRequester;
import com.hy.sfacer.module.ads2.AdSourceType;
import com.hy.sfacer.utils.PreferenceStore;
import com.hy.sfacer.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdSlot implements AdEventListener {


    /**
     * Matched against AdControl.slotId in the config; also keys the cache, the preference entries
     * and callback filtering.
     */
    private String slotId;
    private String lastShowResult;
    /**
     * Null when the config is empty or has no entry for this slot, in which case shouldBlock
     * blocks every request.
     */
    private AdControl control;
    /**
     * Set by loaders; supplies the show activity, the clear-after-show flag, the request tag and
     * the request key.
     */
    private Options options;
    private PreferenceStore prefs;
    /**
     * String form of the config's max count, passed to the request builder; stays "1" until a
     * non-empty config is parsed.
     */
    private String maxCount = "1";
    /**
     * Passed as params to each source's request config.
     */
    private AdCacheEntry requestParams;

    /**
     * Key of the latest request; callbacks and getCachedAd use it, while showAd resolves a fresh
     * key from options.
     */
    private String requestKey = "0";

    /**
     * Reads this slot's control at once from whatever config is present.
     */
    public AdSlot(String slotId) {
        this.slotId = slotId;
        this.prefs = PreferenceStore.forName("ad_sp");
        refreshControl();
    }

    /**
     * Request and cache key: options.extraInfo when non-empty, otherwise "0", so slots without
     * extra info use a single cache entry.
     */
    private String resolveRequestKey() {
        if (options != null && !TextUtils.isEmpty(options.extraInfo)) {
            return options.extraInfo;
        }
        return "0";
    }

    /**
     * Normal request path: tryRequest(false) applies every gating rule and the existing-cache
     * check.
     */
    public boolean loadAd() {
        return tryRequest(false);
    }

    /**
     * Wraps the cached ad object in the shower for its source type and shows it. Returns false for
     * a null result or ad object, a missing target view or activity, or an unhandled type. Banner
     * and native ads need views inside the group found by the resource names "csj_container" and
     * "admob_native"; rewarded and open ads need a live activity in options.
     */
    private boolean showLoadedAd(ViewGroup group, AdResult result) {
        Context context = AdEnvironment.getInstance().getContext();
        AdShower adShower = null;
        boolean success = false;
        if (result != null && result.adObject != null) {
            switch (result.adRequestItem.getSourceType()) {
                case AdMobInterstitialAd: {
                    InterstitialAd interstitialAd = (InterstitialAd) result.adObject;
                    adShower = new AdMobInterstitialShower(interstitialAd);
                    success = true;
                    break;
                }
                case AdMobRewardedVideo:
                    AdMobRewardedAd rewardedAd = (AdMobRewardedAd) result.adObject;
                    // The weak activity may already be collected; the shower is built only while
                    // it is still alive.
                    if (options != null && options.contextRef != null && options.contextRef.get() != null) {
                        adShower = new AdMobRewardedShower((Activity) options.contextRef.get(), rewardedAd);
                        success = true;
                    }
                    break;
                case AdMobBanner:
                    AdView adView = (AdView) result.adObject;
                    if (group != null) {
                        // The id is resolved by name through Resources.getIdentifier; if the
                        // layout lacks that view, findViewById gives null and the banner is not
                        // shown.
                        ViewGroup viewGroup = (ViewGroup) group.findViewById(context.getResources().getIdentifier("csj_container", "id", context.getPackageName()));
                        if (viewGroup != null) {
                            adShower = new AdMobBannerShower(adView, viewGroup);
                            success = true;
                        }
                    }
                    break;
                case AdMobNative:
                    UnifiedNativeAd nativeAd = (UnifiedNativeAd) result.adObject;
                    if (group != null) {
                        View nativeGroup = group.findViewById(context.getResources().getIdentifier("admob_native", "id", context.getPackageName()));
                        UnifiedNativeAdView nativeAdView = null;
                        // A ViewStub is inflated here and cast to the native ad view; an
                        // already-inflated native ad view is used directly.
                        if (nativeGroup instanceof ViewStub) {
                            ViewStub viewStub = (ViewStub) nativeGroup;
                            nativeAdView = (UnifiedNativeAdView) viewStub.inflate();
                        } else if (nativeGroup instanceof UnifiedNativeAdView) {
                            nativeAdView = (UnifiedNativeAdView) nativeGroup;
                        }
                        if (nativeAdView != null) {
                            adShower = new AdMobNativeShower(nativeAdView, nativeAd);
                            success = true;
                        }
                    }
                    break;
                case AdMobOpen:
                    AdMobOpenAd openAd = (AdMobOpenAd) result.adObject;
                    if (options != null && options.contextRef != null && options.contextRef.get() != null) {
                        adShower = new AdMobOpenShower((Activity) options.contextRef.get(), openAd);
                        success = true;
                    }
                    break;
                default:

                    break;
            }
            if (adShower != null) {
                // Bookkeeping runs only when a shower was built: it stamps the show time and bumps
                // the daily count, the two values shouldBlock reads for its daily cap and show
                // interval.
                adShower.show();
                // 保存广告展示时间
                prefs.put("key_show_ad_time" + slotId, System.currentTimeMillis());
                // 保存今天展示的次数的数据
                int count = prefs.get("key_limit_" + slotId, 0);
                // shouldBlock zeroes this counter when the last show was on another day, so it
                // works as a per-day tally.
                count = count + 1;
                prefs.put("key_limit_" + slotId, count);
                this.lastShowResult = "null";
            }
            AdCore.logDebug(slotId, "展示广告结果", success, "ad result", result.toString());
        } else {
            AdCore.logDebug(slotId, "展示广告结果", success, "ad result null");
        }
        return success;
    }

    /**
     * Shows whatever is cached under the key resolved now from options, not under the key of the
     * last request. With clearCache set, a successful show drops the entry, so the next loadAd is
     * not skipped by the cache check.
     */
    public boolean showAd(ViewGroup group, String name) {
        String requestKey = resolveRequestKey();
        AdResult result = AdCacheManager.getInstance().getCachedAd(slotId, requestKey);
        boolean success = showLoadedAd(group, result);

        if (success && options != null && options.clearCache) {
            AdCore.logDebug(slotId, "移除广告缓存");
            AdCacheManager.getInstance().removeCache(slotId, requestKey);
        }
        return success;
    }

    /**
     * Requests when the gating rules pass and no valid ad is cached for the key, or always when
     * isPreRequest is true. Returns true whenever it decides to request, even if no source config
     * is built.
     */
    private boolean tryRequest(boolean isPreRequest) {
        // The config is reparsed on every attempt, so remote changes apply without recreating the
        // slot.
        refreshControl();
        // The field must be set before canRequest, which reads it for the in-flight check.
        this.requestKey = resolveRequestKey();
        boolean res = false;
        boolean hasCache = AdCacheManager.getInstance().getCachedAd(slotId, requestKey) != null;
        // Example: network up, no flag set, shouldBlock false and an empty cache lead to a
        // request; a cached ad alone is enough to skip it.
        if ((canRequest(control) && !hasCache) || isPreRequest) {
            AdCore.logDebug(slotId, "条件符合，开始请求广告");
            // Marked in flight before sending; onAdLoaded or onAdFailed clears the flag, and until
            // then canRequest refuses another request for this key.
            AdCacheManager.getInstance().setRequesting(slotId, requestKey);
            // 保存请求广告时间
            prefs.put("key_request_ad_time" + slotId, System.currentTimeMillis());

            // One request config per configured source, in the order listed, each with its
            // platform type and placement.
            List<AdRequestConfig> configs = new ArrayList<>();
            List<AdSourceItem> itemList = control.sources;
            for (AdSourceItem item : itemList) {
                AdRequestConfigBuilder cfgBuilder = new AdRequestConfigBuilder(AdSourceType.fromPlatformId(item.platformId));
                AdRequestConfig config = cfgBuilder.setPlacement(item.placement).setParams(requestParams).build();
                configs.add(config);
            }
            // The context is the options activity while it is alive, else the context from
            // AdEnvironment; this slot is the listener, and the request key and max count go with
            // the request.
            AdRequestBuilder builder = new AdRequestBuilder(options != null && options.contextRef != null && options.contextRef.get() != null ? options.contextRef : new WeakReference<>(AdEnvironment.getInstance().getContext())).setSlotId(slotId).setExtra(options == null ? "" : options.tag).setListener(this).setParam(requestKey).setMaxCount(maxCount);

            AdRequestCallback requestCallback = builder.build();
            Context context = requestCallback.context.get();
            int count = configs.size();
            // AdRequester is called only when at least one source config exists.
            if (count > 0) {
                AdCore.logDebug(slotId, "开始请求广告");
                AdRequester.getInstance().requestAd(configs, requestCallback);
            }
            res = true;
        }
        return res;
    }

    /**
     * Three gates in order: network available, no request in flight for this slot and key, then
     * shouldBlock.
     */
    private boolean canRequest(AdControl control) {
        // 如果网络不可用，则不去做广告的加载
        Context context = AdEnvironment.getInstance().getContext();
        boolean netAvailable = NetworkMonitorManager.getInstance(context).isNetworkAvailable();
        if (!netAvailable) {
            AdCore.logDebug(slotId, "isRequestAd: 当前没有网络");
            return false;
        }

        boolean isRequesting = AdCacheManager.getInstance().isRequesting(slotId, requestKey);
        if (isRequesting) {
            AdCore.logDebug(slotId, "isRequestAd: 正在请求中");
            return false;
        }

        return !shouldBlock(control);
    }

    /**
     * True when any rule forbids a request: missing control, disabled slot, install protection
     * window, daily show cap, outside the allowed hours, too soon after the last show, or too soon
     * after the last request. The checks run in that order and stop at the first that blocks.
     */
    private boolean shouldBlock(AdControl control) {
        if (control == null) {
            AdCore.logDebug(slotId, "当前没有控制信息");
            return true;
        }

        if (control.enabled == 0) {
            AdCore.logDebug(slotId, "广告关闭");
            return true;
        }

        // 安装保护时间
        boolean isInProtectionTime = false;
        long installTime = AdEnvironment.getInstance().getInstallTime();
        int installProtectionMinutes = control.protectionMinutes;
        long durationInstall = System.currentTimeMillis() - installTime;
        AdCore.logDebug(slotId, "安装时间 ", installTime);
        // Example: protectionMinutes 30 and an install 10 minutes ago give 600000 ms < 1800000 ms,
        // so it blocks; a negative duration, an install time in the future, does not.
        if (durationInstall < installProtectionMinutes * 60 * 1000 && durationInstall >= 0) {
            isInProtectionTime = true;
        }
        if (isInProtectionTime) {
            AdCore.logDebug(slotId, "还在保护时间内： ", durationInstall / 60 / 1000, "分钟");
            return true;
        }


        // 展示次数达到上限
        long showTime = prefs.get("key_show_ad_time" + slotId, 0L);
        // A stored 0 means never shown; the same value also drives the show-interval check below.
        boolean isSameDay = TimeUtils.isSameDay(System.currentTimeMillis(), showTime);
        // Lazy daily reset: the counter is zeroed only here, when the last show was not on the
        // current day.
        if (!isSameDay) {
            prefs.put("key_limit_" + slotId, 0);
        }
        int showCount = prefs.get("key_limit_" + slotId, 0);
        // A maxShowCount of 0 blocks every request, since the count never goes below 0.
        if (showCount >= control.maxShowCount) {
            AdCore.logDebug(slotId, "展示次数超过上限");
            return true;
        }

        // 判断是否在展示时间内
        boolean isInShowTime = false;
        String showTimeRanges = control.showTimeRanges;
        if (TextUtils.isEmpty(showTimeRanges)) {
            isInShowTime = true;
        } else {
            // Ranges are separated by "/" and bounds by "-": "a-b/c-d" tests a,b and then c,d with
            // TimeUtils.isInTimeRange, and the first match allows the request.
            String[] ranges = showTimeRanges.split("/");
            for (String range : ranges) {
                String[] rangeArray = range.split("-");
                if (TimeUtils.isInTimeRange(rangeArray[0], rangeArray[1])) {
                    isInShowTime = true;
                    break;
                }
            }
        }
        if (!isInShowTime) {
            AdCore.logDebug(slotId, "不在时间区间段内");
            return true;
        }

        // 展示时间和同一个广告位的间隔限制
        boolean isInShowTimeInterval = false;
        int showIntervalInMinutes = control.showIntervalMinutes;
        long showDuration = System.currentTimeMillis() - showTime;
        // The duration must be positive, so a never-shown slot (stored 0 gives a huge duration) or
        // a clock set back never blocks. Example: a 5 minute interval and a show 3 minutes ago
        // block.
        if (showDuration > 0 && showDuration < showIntervalInMinutes * 60 * 1000) {
            isInShowTimeInterval = true;
        }

        if (isInShowTimeInterval) {
            AdCore.logDebug(slotId, "还在时间间隔内，距离上次展示时间是", showDuration / 60 / 1000, "分钟");
            return true;
        }


        // 请求广告的时间间隔
        boolean isInRequestInterval = false;
        long lastRequestTime = prefs.get("key_request_ad_time" + slotId, 0L);
        int requestIntervalInMinutes = control.requestIntervalMinutes;
        long requestDuration = System.currentTimeMillis() - lastRequestTime;
        // Same window test against the last request time, which tryRequest stamps each time it
        // decides to request.
        if (requestDuration > 0 && requestDuration < requestIntervalInMinutes * 60 * 1000) {
            isInRequestInterval = true;
        }
        if (isInRequestInterval) {
            AdCore.logDebug(slotId, "还在时间间隔内，距离上次请求时间是", requestDuration / 60 / 1000, "分钟");
            return true;
        }


        return false;
    }

    private void refreshControl() {
        control = loadControl();
    }

    /**
     * Parses the whole config JSON with Gson on each call and returns the first control whose
     * slotId equals this slot's, updating maxCount as a side effect. Returns null for an empty
     * JSON string or when no entry matches.
     */
    private AdControl loadControl() {
        Context context = AdEnvironment.getInstance().getContext();
        String json = AdConfigHolder.getInstance().getConfigJson(context);
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            AdConfig config = gson.fromJson(json, AdConfig.class);
            maxCount = String.valueOf(config.getMaxCount());
            List<AdControl> controlList = config.getControls();
            if (controlList != null) {
                for (AdControl control : controlList) {
                    if (slotId.equals(control.slotId)) {
                        AdCore.logDebug(slotId, "当前广告位控制信息为", control.toString());
                        return control;
                    }
                }
            }
        }
        AdCore.logDebug(slotId, "当前广告位没有控制信息");
        return null;
    }

    /**
     * The listener may get results for other slots, so each callback filters on the slot id; this
     * one reads it from the request item, the others from result.placement.
     */
    @Override
    public void onAdLoaded(AdResult result) {
        if (slotId.equals(result.adRequestItem.getSlotId())) {
            AdCore.logDebug(slotId, "ad load success item position:", requestKey);
            // Cached under the key of the latest request, which is why tryRequest keeps requestKey
            // in a field.
            AdCacheManager.getInstance().cacheAd(slotId, requestKey, result);
            AdCacheManager.getInstance().clearRequesting(slotId, requestKey);
            SFaceApplication.postEvent(new AdLoadSuccessEvent(slotId, requestKey, result));
        }
    }

    /**
     * Clears the in-flight flag, so afterwards only shouldBlock's request interval holds the next
     * attempt back, then posts the failure.
     */
    @Override
    public void onAdFailed(AdResult result) {
        if (slotId.equals(result.placement)) {
            AdCore.logDebug(slotId, "ad load failed, ad position", requestKey, "code", result.error.errorMessage, "msg", result.error.errorCode);
            AdCacheManager.getInstance().clearRequesting(slotId, requestKey);
            AdCacheManager.getInstance().removeSlot(slotId);
            EventBus.getDefault().post(new AdLoadFailedEvent(slotId, requestKey, result));
        }
    }

    @Override
    public void onAdClicked(AdResult result) {
        if (slotId.equals(result.placement)) {
            AdCore.logDebug(slotId, "ad click");
            EventBus.getDefault().post(new AdClickEvent(slotId, requestKey, result));
        }
    }

    @Override
    public void onAdShown(AdResult result) {
        if (slotId.equals(result.placement)) {
            AdCore.logDebug(slotId, "ad show");
            EventBus.getDefault().post(new AdShowEvent(slotId, requestKey, result));
        }
    }

    @Override
    public void onAdImpression(AdResult result) {
        if (slotId.equals(result.placement)) {
            AdCore.logDebug(slotId, "ad closed");
            EventBus.getDefault().post(new AdClosedEvent(slotId, requestKey, result));
        }
    }

    /**
     * This callback does not filter by slot, so it posts for any result delivered to this
     * listener.
     */
    @Override
    public void onAdCompleted(AdResult result) {
        EventBus.getDefault().post(new AdImpressionEvent(slotId, requestKey, result));
    }


    public Options getOptions() {
        return options;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    /**
     * Per-slot display and request settings; the activity is held weakly so the slot does not keep
     * it alive. The setters return this for chaining.
     */
    public static class Options {
        /**
         * Sent as the extra value of each request.
         */
        String tag = "";
        WeakReference<Context> contextRef = null;
        boolean clearCache = false;
        /**
         * When non-empty, becomes the request and cache key in place of "0".
         */
        String extraInfo = null;

        public Options setActivity(Activity activity) {
            this.contextRef = new WeakReference<>(activity);
            return this;
        }

        public Options setClearCache(boolean clearCache) {
            this.clearCache = clearCache;
            return this;
        }
    }

    /**
     * Banner and native entry point; the group must contain the container views that showLoadedAd
     * looks up.
     */
    public boolean showAdInGroup(ViewGroup group) {
        return showAd(group, null);
    }

    /**
     * Uses the key of the last request, not one resolved from the current options.
     */
    public AdResult getCachedAd() {
        return AdCacheManager.getInstance().getCachedAd(slotId, requestKey);
    }

    public boolean hasCachedAd() {
        return getCachedAd() != null;
    }

    /**
     * Reparses the config and runs only the rule checks; unlike canRequest it ignores network
     * state, the in-flight flag and any cached ad.
     */
    public boolean isReadyToRequest() {
        refreshControl();
        return !shouldBlock(control);
    }
}
