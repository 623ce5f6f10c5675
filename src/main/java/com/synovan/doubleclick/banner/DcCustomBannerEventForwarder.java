/*
 * An AdListener that holds the mediation banner listener and the banner view it was built for; it
 * overrides no callbacks, so events keep the base AdListener behaviour.
 */
package com.synovan.doubleclick.banner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

public class DcCustomBannerEventForwarder extends AdListener{

    CustomEventBannerListener mBannerListener;
    PublisherAdView mAdView;
    public DcCustomBannerEventForwarder(CustomEventBannerListener listener,PublisherAdView view){
        mBannerListener = listener;
        mAdView = view;
    }
}
