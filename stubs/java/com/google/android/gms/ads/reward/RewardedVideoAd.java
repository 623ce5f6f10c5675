/*
 * Stand-in for Google Mobile Ads' RewardedVideoAd. With no network, loadAd completes on the main
 * thread and calls onAdLoaded; show() opens and closes the plain ad at once; destroy drops it.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdListener adListener;
    private boolean loaded;

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** No mediation adapter serves the plain ad, so this names the stand-in itself. */
    public String getMediationAdapterClassName() {
        return RewardedVideoAd.class.getName();
    }

    /**
     * Only opened and closed are reported and no reward is ever granted, while the SDK's rewarded
     * flow also reports a reward once the video is watched.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdOpened();
                    adListener.onAdClosed();
                }
            }
        });
    }

    public void destroy(Context context) {
        loaded = false;
        adListener = null;
    }
}
