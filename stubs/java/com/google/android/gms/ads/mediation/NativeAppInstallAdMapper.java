/* Stand-in for Google Mobile Ads' NativeAppInstallAdMapper: an install ad's assets for mediation. */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAd;

/**
 * This stub lacks the real mapper's getters for these assets.
 */
public class NativeAppInstallAdMapper extends NativeAdMapper {
    NativeAd.Image icon;
    String price;
    Double starRating;
    String store;

    public final void setIcon(NativeAd.Image icon) {
        this.icon = icon;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public final void setStore(String store) {
        this.store = store;
    }
}
