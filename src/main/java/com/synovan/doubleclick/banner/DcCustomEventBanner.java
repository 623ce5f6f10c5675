/*
 * Implements a banner custom event by loading a DoubleClick PublisherAdView for the ad unit passed
 * as the server parameter, at the size mediation requested. requestBannerAd creates the view that
 * onPause, onResume and onDestroy act on, so those calls must come after a request. The view's
 * events go to a forwarder built with the mediation listener and the view.
 */
package com.synovan.doubleclick.banner;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

/**
 * Banner custom event for DoubleClick mediation.
 */

public class DcCustomEventBanner implements CustomEventBanner {
    PublisherAdView mPublisherAdView;

    @Override
    public void onDestroy() {
        mPublisherAdView.destroy();
    }

    @Override
    public void onPause() {
        mPublisherAdView.pause();
    }

    @Override
    public void onResume() {
        mPublisherAdView.resume();
    }

    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter, AdSize size, MediationAdRequest request, Bundle customEventExtras) {
        mPublisherAdView = new PublisherAdView(context);
        mPublisherAdView.setAdUnitId(serverParameter);
        mPublisherAdView.setAdSizes(size);
        mPublisherAdView.setAdListener(new DcCustomBannerEventForwarder(listener,mPublisherAdView));
        // The request is built empty, so targeting from the mediation request and the custom event
        // extras is not passed on.
        PublisherAdRequest publisherAdRequest = (new PublisherAdRequest.Builder()).build();
        mPublisherAdView.loadAd(publisherAdRequest);
    }
}
