/* Stand-in for Google Mobile Ads' UnifiedNativeAdView: the view a unified native ad is bound to (it can be inflated from a layout); it shows the ad's headline. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;

public class UnifiedNativeAdView extends NativeAdView {
    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        showHeadline(ad.getHeadline());
    }
}
