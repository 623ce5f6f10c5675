/* Stand-in for Google Mobile Ads' formats.NativeAd: the base of the native formats, holding the plain ad's headline and images. */
package com.google.android.gms.ads.formats;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAd {
    final CharSequence headline;
    final List<Image> images = new ArrayList<>();

    NativeAd(CharSequence headline) {
        this.headline = headline;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    /**
     * Always empty in this stub, while the SDK returns the ad's body asset.
     */
    public CharSequence getBody() {
        return "";
    }

    public CharSequence getCallToAction() {
        return "";
    }

    public List<Image> getImages() {
        return images;
    }

    /** Stand-in for a native ad's image asset. */
    public abstract static class Image {
    }
}
