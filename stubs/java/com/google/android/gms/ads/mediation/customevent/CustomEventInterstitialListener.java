package com.google.android.gms.ads.mediation.customevent;

/** Stand-in for Google Mobile Ads' CustomEventInterstitialListener: an interstitial custom event's reports to mediation. */
public interface CustomEventInterstitialListener extends CustomEventListener {
    void onAdLoaded();
}
