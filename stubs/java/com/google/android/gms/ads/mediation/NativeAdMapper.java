/*
 * Stand-in for Google Mobile Ads' NativeAdMapper: the native assets a custom event hands to
 * mediation, and the hooks mediation calls on the mapped ad's view (here they do nothing).
 */
package com.google.android.gms.ads.mediation;

import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;

public class NativeAdMapper {
    String headline;
    String body;
    String callToAction;
    List<NativeAd.Image> images;
    boolean overrideClickHandling;
    boolean overrideImpressionRecording;
    View adChoicesContent;

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setImages(List<NativeAd.Image> images) {
        this.images = images;
    }

    public final void setOverrideClickHandling(boolean override) {
        overrideClickHandling = override;
    }

    public final void setOverrideImpressionRecording(boolean override) {
        overrideImpressionRecording = override;
    }

    public View getAdChoicesContent() {
        return adChoicesContent;
    }

    public void setAdChoicesContent(View view) {
        adChoicesContent = view;
    }

    public void handleClick(View view) {
    }

    public void recordImpression() {
    }

    public void trackView(View view) {
    }

    public void untrackView(View view) {
    }
}
