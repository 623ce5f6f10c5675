/*
 * Implements an interstitial custom event that loads a DoubleClick PublisherInterstitialAd for the
 * ad unit in the server parameter and shows it on demand. requestInterstitialAd creates and loads
 * the ad into a field that showInterstitial later reads, so a request must come before showing.
 * The lifecycle callbacks do nothing.
 */
package com.synovan.doubleclick.interstitial;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

public class DcCustomEventInterstitial implements CustomEventInterstitial {
    PublisherInterstitialAd mPublisherInterstitialAd;
    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameter, MediationAdRequest request, Bundle customEventExtras) {
        mPublisherInterstitialAd = new PublisherInterstitialAd(context);
        mPublisherInterstitialAd.setAdUnitId(serverParameter);
        // Ad events reach mediation through a forwarder built around the mediation listener.
        mPublisherInterstitialAd.setAdListener(new DcCustomInterstitialEventForwarder(listener));
        // An empty request is sent, so the mediation request and the extras bundle are not used.
        PublisherAdRequest publisherAdRequest = (new PublisherAdRequest.Builder()).build();
        mPublisherInterstitialAd.loadAd(publisherAdRequest);
    }

    @Override
    public void showInterstitial() {
        mPublisherInterstitialAd.show();
    }
}
