/*
 * Carries one fetched ad in whichever public field matches its network and format, and each
 * has-method is a plain null test on its field. AdFactory reads these fields directly and uses the
 * has-methods to pick one, so when more than one field is set, the factory's priority order
 * decides which ad is used. toString builds a one-line dump of the fields for logging.
 */
package com.hy.sfacer.module.ad.manager;

import com.cs.bd.a.d.a_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.NativeAd;

/**
 * 不同广告类型的统一封装
 */
public class AdWrapper {
    /**
     * Fields are public with no setters or checks, so any caller can fill or clear one directly.
     */
    public MoPubView mopubIab;
    public NativeAd mopubNative;
    public a_2 appInfo;

    public NativeContentAd admobNativeContent;
    public NativeAppInstallAd admobNativeInstall;
    public InterstitialAd admobInterstitial;
    public AdView admobBanner;
    public RewardedVideoAd admobRewardedVideo;
    public MoPubInterstitial mopubInterstitial;

    /**
     * Because each has-method only tests for null, an ad object stays counted as present for as
     * long as its field is set.
     */
    public boolean hasAdmobBanner() {
        return admobBanner != null;
    }

    public boolean hasAdmobRewardedVideo() {
        return admobRewardedVideo != null;
    }

    public boolean hasAppInfo() {
        return appInfo != null;
    }

    public boolean hasAdmobNativeContent() {
        return admobNativeContent != null;
    }

    public boolean hasAdmobNativeInstall() {
        return admobNativeInstall != null;
    }

    public boolean hasMopubInterstitial() {
        return mopubInterstitial != null;
    }

    public boolean hasMopubNative() {
        return mopubNative != null;
    }

    public boolean hasMopubIab() {
        return mopubIab != null;
    }

    public boolean hasAdmobInterstitial() {
        return admobInterstitial != null;
    }

    @Override
    public String toString() {
        return "AdWrapper{" +
                "mMopubIabAd=" + mopubIab +
                ", mMopubNativeAd=" + mopubNative +
                ", mAppAdInfoBean=" + appInfo +
                ", mAdmobNativeContentAd=" + admobNativeContent +
                ", mAdmobNativeAppInstallAd=" + admobNativeInstall +
                ",mAdmobBannerAd" + admobBanner +
                ",mAdmobReVideoAd" + admobRewardedVideo +
                ", mAdmobInterstitialAd" + admobInterstitial +
                '}';
    }
}
