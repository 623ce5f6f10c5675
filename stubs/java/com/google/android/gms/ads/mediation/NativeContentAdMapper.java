/* Stand-in for Google Mobile Ads' NativeContentAdMapper: a content ad's assets for mediation. */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAd;

public class NativeContentAdMapper extends NativeAdMapper {
    String advertiser;
    NativeAd.Image logo;

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public final void setLogo(NativeAd.Image logo) {
        this.logo = logo;
    }
}
