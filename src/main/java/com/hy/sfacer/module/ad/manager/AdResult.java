/*
 * Holds one ready ad of any supported network behind an int type code, with one field per ad kind;
 * AdFactory fills only the field that matches the type. Callers test the type with the is-methods,
 * read the matching getter, and use getAdView, isAvailable and isExpired to decide whether the ad
 * can still be shown. Position, index and the b_2 config travel with the ad and are only stored
 * here.
 */
package com.hy.sfacer.module.ad.manager;

import com.cs.bd.a.d.a_2;
import com.cs.bd.a.d.b_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.NativeAd;

import android.view.View;

/**
 * 广告统一封装内容类
 */
public class AdResult {
    /**
     * 数字表示的广告类型常量
     */
    public static final int TYPE_ADMOB_NATIVE_CONTENT = 5;//admob
    public static final int TYPE_ADMOB_NATIVE_INSTALL = 4;//admob
    public static final int TYPE_ADMOB_INTERSTITIAL = 12;//admob
    public static final int TYPE_ADMOB_BANNER = 14;//admob
    public static final int TYPE_ADMOB_RV = 15;//admob
    public static final int TYPE_MOPUB_NATIVE = 11;//mopub
    public static final int TYPE_MOPUB_INTERSTITIAL = 13;//mopub
    public static final int TYPE_MOPUB_IAB = 10;//mopub
    public static final int TYPE_APP_INFO = 2;//内部广告

    /**
     * Defaults to 0, which matches no constant, so a result that was never filled answers false to
     * every is-method.
     */
    private int type;

    private MoPubView mopubView;
    private a_2 appInfo;
    private MoPubInterstitial mopubInterstitial;
    private NativeAd mopubNative;

    private NativeAppInstallAd admobInstall;
    private NativeContentAd admobContent;
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    private RewardedVideoAd rewardedVideoAd;

    private b_2 config;

    /**
     * AdFactory sets this to the hashCode of the held ad object.
     */
    private int position;
    /**
     * Only stored and returned here; it stays 0 until setIndex is called.
     */
    private int index;

    /**
     * When this result was built; it expires 45 minutes later, like the ad caches.
     */
    private final long createdAt = System.currentTimeMillis();

    /**
     * Compares against the literal 1, which none of the named constants uses.
     */
    public boolean isAdTypeOne() {
        return type == 1;
    }

    public boolean isAppCenter() {
        return type == TYPE_APP_INFO;
    }

    public boolean isAdmobInstall() {
        return type == TYPE_ADMOB_NATIVE_INSTALL;
    }

    public boolean isAdmobContent() {
        return type == TYPE_ADMOB_NATIVE_CONTENT;
    }

    public boolean isMopubIab() {
        return type == TYPE_MOPUB_IAB;
    }

    public boolean isAdmobBanner() {
        return type == TYPE_ADMOB_BANNER;
    }

    public boolean isMopubNative() {
        return type == TYPE_MOPUB_NATIVE;
    }

    public boolean isAdmobInterstitial() {
        return type == TYPE_ADMOB_INTERSTITIAL;
    }

    public boolean isMopubInterstitial() {
        return type == TYPE_MOPUB_INTERSTITIAL;
    }

    public boolean isAdmobRewardedVideo() {
        return type == TYPE_ADMOB_RV;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setType(int type) {
        this.type = type;
    }

    public a_2 getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(a_2 appInfo) {
        this.appInfo = appInfo;
    }

    public MoPubView getMopubView() {
        return mopubView;
    }

    public void setMopubView(MoPubView mopubView) {
        this.mopubView = mopubView;
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public AdView getBannerAd() {
        return bannerAd;
    }

    public void setBannerAd(AdView mAdmobBannerAd) {
        this.bannerAd = mAdmobBannerAd;
    }

    public void setMopubInterstitial(MoPubInterstitial mopubInterstitial) {
        this.mopubInterstitial = mopubInterstitial;
    }

    public void setMopubNative(NativeAd mopubNative) {
        this.mopubNative = mopubNative;
    }

    public void setAdmobInstall(NativeAppInstallAd admobInstall) {
        this.admobInstall = admobInstall;
    }

    public void setAdmobContent(NativeContentAd admobContent) {
        this.admobContent = admobContent;
    }

    public b_2 getConfig() {
        return config;
    }

    public void setConfig(b_2 config) {
        this.config = config;
    }

    public RewardedVideoAd getRewardedVideoAd() {
        return rewardedVideoAd;
    }

    public void setRewardedVideoAd(RewardedVideoAd rewardedVideoAd) {
        this.rewardedVideoAd = rewardedVideoAd;
    }

    /**
     * The ad's own view (a MoPub or AdMob banner), or null for a full-screen ad.
     */
    public View getAdView() {
        // A MoPub view takes precedence over an AdMob banner when both are set; with neither set
        // the result is null, as for interstitial, rewarded video, native and app info results.
        return mopubView != null ? mopubView : bannerAd;
    }

    /**
     * A view ad not placed in a layout yet, or a full-screen ad.
     */
    public boolean isAvailable() {
        // Without a view, only a held AdMob or MoPub interstitial makes the result available, so
        // native, rewarded video and app info results always return false here.
        View view = getAdView();
        return view != null ? view.getParent() == null : interstitialAd != null || mopubInterstitial != null;
    }

    public boolean isExpired() {
        // 45 * 60 * 1000L is 2700000 ms, and with >= a result exactly that old already counts as
        // expired; the age counts from construction, which AdFactory does just before filling.
        return System.currentTimeMillis() - createdAt >= 45 * 60 * 1000L;
    }

    public MoPubInterstitial getMopubInterstitial() {
        return mopubInterstitial;
    }
}
