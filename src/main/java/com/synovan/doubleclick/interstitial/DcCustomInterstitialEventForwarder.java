/*
 * Adapts the ads SDK's listener to a custom-event interstitial. Each callback is passed straight
 * on, with no filtering and no state of its own.
 */
package com.synovan.doubleclick.interstitial;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

/**
 * Passes the interstitial's AdListener callbacks on to the mediation listener.
 */
public class DcCustomInterstitialEventForwarder extends AdListener {

    /**
     * Set once by the constructor; every callback calls it without a null check, so it must be
     * non-null.
     */
    CustomEventInterstitialListener mInterstitialListener;
    public DcCustomInterstitialEventForwarder(CustomEventInterstitialListener listener){
        mInterstitialListener = listener;
    }

    @Override
    public void onAdLoaded() {
        mInterstitialListener.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is passed on unchanged.
        mInterstitialListener.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdOpened() {
        mInterstitialListener.onAdOpened();
    }

    @Override
    public void onAdClicked() {
        mInterstitialListener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        mInterstitialListener.onAdClosed();
    }

    @Override
    public void onAdLeftApplication() {
        mInterstitialListener.onAdLeftApplication();
    }
}
