/*
 * Turns one cached AdWrapper into an AdResult by choosing a single ad slot in a fixed priority and
 * copying that ad object and the b_2 value into the result. createAd walks the has-checks in order
 * and calls at most one fill helper. Each helper sets the type code, the ad object, a position
 * equal to that object's hashCode, and the config. getAdTypeName gives the readable label used in
 * the success log. The class has no state; every member is static.
 */
package com.hy.sfacer.module.ad.manager;

import com.cs.bd.a.d.a_2;
import com.cs.bd.a.d.b_2;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.hy.sfacer.debug.Logger;

/**
 * 根据优先级从广告缓存中提取一条可用广告
 * 并填充对应广告类型的内容
 */
public class AdFactory {

    /**
     * 根据广告缓存中的广告内容填充一条广告
     *
     * @param wrapper 广告缓存内容
     * @param config  配置
     * @return 广告内容实体模块
     */
    public static AdResult createAd(AdWrapper wrapper, b_2 config) {
        // The result is built before any check, so a wrapper with no slot set still yields a
        // non-null AdResult with type 0, position 0 and null ad fields and config.
        AdResult result = new AdResult();
        // Only the first match is used: for a wrapper holding both a MoPub IAB view and an AdMob
        // banner, the IAB view is filled and the banner is ignored.
        if (wrapper.hasMopubIab()) {//优先级同顺序
            fillMopubIab(result, wrapper, config);
        } else if (wrapper.hasAdmobNativeInstall()) {
            fillAdmobNativeInstall(result, wrapper, config);
        } else if (wrapper.hasAdmobRewardedVideo()) {
            fillAdmobRewardedVideo(result, wrapper, config);
        } else if (wrapper.hasAdmobNativeContent()) {
            fillAdmobNativeContent(result, wrapper, config);
        } else if (wrapper.hasMopubNative()) {
            fillMopubNative(result, wrapper, config);
        } else if (wrapper.hasAdmobInterstitial()) {
            fillAdmobInterstitial(result, wrapper, config);
        } else if (wrapper.hasMopubInterstitial()) {
            fillMopubInterstitial(result, wrapper, config);
        } else if (wrapper.hasAdmobBanner()) {
            fillAdmobBanner(result, wrapper, config);
        } else if (wrapper.hasAppInfo()) {
            fillAppInfo(result, wrapper, config);
        }
        // This log runs even when no slot matched; getAdTypeName then returns "Unknown type".
        Logger.logDebugArgs("AdManager_AdAdapter", getAdTypeName(wrapper) + " 广告加载成功!");
        return result;
    }

    /**
     * 提取广告类型对应的名字
     *
     * @param wrapper 广告缓存内容
     * @return 对应的类型名字
     */
    public static String getAdTypeName(AdWrapper wrapper) {
        // The label checks run in their own order, separate from the fill order in createAd; the
        // first slot that is set picks the label.
        if (wrapper.hasAppInfo()) {
            return "App Center";
        }
        if (wrapper.hasAdmobNativeInstall()) {
            return "Admob Native Install";
        }
        if (wrapper.hasAdmobNativeContent()) {
            return "Admob Native Content";
        }
        if (wrapper.hasMopubNative()) {
            return "Mopub Native";
        }
        if (wrapper.hasMopubIab()) {
            return "Mopub Iab";
        }
        if (wrapper.hasAdmobInterstitial()) {
            return "AdmobInterstitialAd";
        }
        if (wrapper.hasMopubInterstitial()) {
            return "MoPubInterstitial";
        }
        if (wrapper.hasAdmobRewardedVideo()) {
            return "Admob RewardedVideoAd";
        }
        return "Unknown type";
    }

    /**
     * Each fill helper is reached only after its matching has-check in createAd, so the wrapper
     * field it reads is non-null when hashCode is called.
     */
    private static void fillAdmobNativeInstall(AdResult result, AdWrapper wrapper, b_2 config) {
        result.setType(AdResult.TYPE_ADMOB_NATIVE_INSTALL);
        NativeAppInstallAd install = wrapper.admobNativeInstall;
        result.setAdmobInstall(install);
        // Because the position is the ad object's hashCode, two results built from the same ad
        // object get the same position.
        result.setPosition(install.hashCode());
        result.setConfig(config);
    }

    private static void fillAdmobNativeContent(AdResult result, AdWrapper wrapper, b_2 config) {
        result.setType(AdResult.TYPE_ADMOB_NATIVE_CONTENT);
        NativeContentAd content = wrapper.admobNativeContent;
        result.setAdmobContent(content);
        result.setPosition(content.hashCode());
        result.setConfig(config);
    }

    private static void fillMopubNative(AdResult result, AdWrapper wrapper, b_2 config) {
        result.setType(9);
        result.setMopubNative(wrapper.mopubNative);
        result.setPosition(wrapper.mopubNative.hashCode());
        result.setConfig(config);
    }

    private static void fillMopubIab(AdResult result, AdWrapper wrapper, b_2 config) {
        result.setType(AdResult.TYPE_MOPUB_IAB);
        result.setMopubView(wrapper.mopubIab);
        result.setPosition(wrapper.mopubIab.hashCode());
        result.setConfig(config);
    }

    private static void fillMopubInterstitial(AdResult result, AdWrapper wrapper, b_2 config) {
        result.setType(AdResult.TYPE_MOPUB_INTERSTITIAL);
        result.setMopubInterstitial(wrapper.mopubInterstitial);
        result.setPosition(wrapper.mopubInterstitial.hashCode());
        result.setConfig(config);
    }

    private static void fillAdmobInterstitial(AdResult result, AdWrapper wrapper, b_2 config) {
        result.setType(AdResult.TYPE_ADMOB_INTERSTITIAL);
        result.setInterstitialAd(wrapper.admobInterstitial);
        result.setPosition(wrapper.admobInterstitial.hashCode());
        result.setConfig(config);
    }

    private static void fillAdmobBanner(AdResult result, AdWrapper wrapper, b_2 config) {
        result.setType(AdResult.TYPE_ADMOB_BANNER);
        result.setBannerAd(wrapper.admobBanner);
        result.setPosition(wrapper.admobBanner.hashCode());
        result.setConfig(config);
    }

    private static void fillAppInfo(AdResult result, AdWrapper wrapper, b_2 config) {
        a_2 appInfo = wrapper.appInfo;
        result.setType(AdResult.TYPE_APP_INFO);
        result.setAppInfo(appInfo);
        result.setPosition(appInfo.hashCode());
        result.setConfig(config);
    }

    private static void fillAdmobRewardedVideo(AdResult result, AdWrapper wrapper, b_2 config) {
        RewardedVideoAd rewardedVideo = wrapper.admobRewardedVideo;
        result.setType(AdResult.TYPE_ADMOB_RV);
        result.setRewardedVideoAd(rewardedVideo);
        result.setPosition(rewardedVideo.hashCode());
        result.setConfig(config);
    }

}
