/* Stand-in for Google Mobile Ads' NativeContentAd: a plain content ad with a headline and empty texts. */
package com.google.android.gms.ads.formats;

public class NativeContentAd extends NativeAd {
    public NativeContentAd(CharSequence headline) {
        super(headline);
    }

    public CharSequence getAdvertiser() {
        return "";
    }

    public NativeAd.Image getLogo() {
        return null;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
