/* Stand-in for Google Mobile Ads' NativeContentAdView: the view a content ad is bound to; it shows the ad's headline. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;

public class NativeContentAdView extends NativeAdView {
    public NativeContentAdView(Context context) {
        super(context);
    }

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        showHeadline(ad.getHeadline());
    }
}
