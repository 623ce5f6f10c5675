/* Stand-in for Google Mobile Ads' CustomEventInterstitialListener: an interstitial custom event's reports to mediation. */
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener extends CustomEventListener {
    void onAdLoaded();
}
