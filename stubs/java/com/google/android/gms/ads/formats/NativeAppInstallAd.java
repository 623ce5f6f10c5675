/* Stand-in for Google Mobile Ads' NativeAppInstallAd: a plain install ad with a headline and empty texts. */
package com.google.android.gms.ads.formats;

public class NativeAppInstallAd extends NativeAd {
    public NativeAppInstallAd(CharSequence headline) {
        super(headline);
    }

    /**
     * Always null here, while the SDK returns the ad's icon asset.
     */
    public NativeAd.Image getIcon() {
        return null;
    }

    public CharSequence getPrice() {
        return "";
    }

    public CharSequence getStore() {
        return "";
    }

    public Double getStarRating() {
        return null;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
