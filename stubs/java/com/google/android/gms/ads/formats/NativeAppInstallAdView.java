/* Stand-in for Google Mobile Ads' NativeAppInstallAdView: the view an install ad is bound to; it shows the ad's headline. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;

public class NativeAppInstallAdView extends NativeAdView {
    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        showHeadline(ad.getHeadline());
    }
}
