/*
 * Copies a loaded NativeContentAd's headline, body, call to action, images, advertiser and logo
 * into the mediation content mapper, and binds the ad to the publisher's view when tracking
 * starts. The constructor turns on overridden click handling and impression recording, so these
 * are left to the mapper and the bound ad. trackView does the binding, while the click and
 * impression hooks only log after the base call.
 */
package com.synovan.doubleclick.nativee;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.mediation.NativeContentAdMapper;

/**
 * A helper class to map a {@link NativeContentAd} to a {@link NativeContentAdMapper}.
 */
public class NativeContentViewMapper extends NativeContentAdMapper {
    private final NativeContentAd nativeContentAd;
    private NativeAppInstallAdView adView;
    private ImageView mInformationIconview;
    private NativeAppInstallAd mNativeAdOptions;
    public NativeContentViewMapper(final NativeContentAd ad) {
        nativeContentAd = ad;
        // Each cast assumes the asset is a String; any other CharSequence type would throw
        // ClassCastException.
        setHeadline((String) ad.getHeadline());
        setBody((String) ad.getBody());
        setCallToAction((String) ad.getCallToAction());
        setImages(ad.getImages());
        setAdvertiser((String) ad.getAdvertiser());
        setLogo(ad.getLogo());
        setOverrideClickHandling(true);
        setOverrideImpressionRecording(true);
    }

    @Override
    public View getAdChoicesContent() {
        return super.getAdChoicesContent();
    }

    @Override
    public void handleClick(View view) {
        super.handleClick(view);
        Log.d("AdxCustomEvent", "handleClick: ");

    }

    @Override
    public void recordImpression() {
        super.recordImpression();
        Log.d("AdxCustomEvent", "recordImpression: ");
    }

    @Override
    public void setAdChoicesContent(View view) {
        super.setAdChoicesContent(view);
    }

    /**
     * The base trackView is not called; the ad is bound only when the view is a
     * NativeContentAdView, and any other view is left untouched.
     */
    @Override
    public void trackView(View view) {
        Log.d("AdxCustomEvent", "native content track view");
        if( view instanceof NativeContentAdView){
            ((NativeContentAdView) view).setNativeAd(nativeContentAd);
        }
    }

    @Override
    public void untrackView(View view) {
       super.untrackView(view);
    }
}
