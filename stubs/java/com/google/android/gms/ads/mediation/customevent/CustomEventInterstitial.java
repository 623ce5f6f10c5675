/* Stand-in for Google Mobile Ads' CustomEventInterstitial: an interstitial custom event mediation loads and shows. */
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdRequest;

public interface CustomEventInterstitial extends CustomEvent {
    void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameter,
                               MediationAdRequest request, Bundle customEventExtras);

    void showInterstitial();
}
