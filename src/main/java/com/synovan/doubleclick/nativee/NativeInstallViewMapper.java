/*
 * Copies a loaded NativeAppInstallAd's assets into the mediation app install mapper and binds the
 * ad to the publisher's view when tracking begins. The one-argument constructor, which
 * AdxCustomEvent uses, sets headline, body, icon, images, call to action, price, rating and store
 * and overrides click and impression handling. The two-argument constructor keeps a second ad in
 * mNativeAdOptions and sets only headline, icon and images, without setting the override flags.
 */
package com.synovan.doubleclick.nativee;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;

/**
 * A helper class to map a {@link NativeAppInstallAd} to a {@link NativeAppInstallAdMapper}.
 */
public class NativeInstallViewMapper extends NativeAppInstallAdMapper {
    private final NativeAppInstallAd mNativeAppInstallAd;
    private NativeAppInstallAd mNativeAdOptions;
    private ImageView mInformationIconview;
    public NativeInstallViewMapper(NativeAppInstallAd ad) {
        mNativeAppInstallAd = ad;
        setHeadline((String) ad.getHeadline());
        setBody((String) ad.getBody());

        setIcon(ad.getIcon());

        setImages(ad.getImages());
        setCallToAction((String) ad.getCallToAction());

        setPrice((String) ad.getPrice());
        // The star rating is passed through as the ad returns it, with no cast.
        setStarRating(ad.getStarRating());
        setStore((String) ad.getStore());
        setOverrideClickHandling(true);
        setOverrideImpressionRecording(true);
    }
    /**
     * The headline, icon and images are copied from the first ad only, not from adOptions.
     */
    public NativeInstallViewMapper(final NativeAppInstallAd ad, final NativeAppInstallAd adOptions){
        mNativeAppInstallAd = ad;
        mNativeAdOptions = adOptions;

        setHeadline((String) ad.getHeadline());
        setIcon(ad.getIcon());
        setImages(ad.getImages());
    }
    @Override
    public View getAdChoicesContent() {
        return super.getAdChoicesContent();
    }

    @Override
    public void handleClick(View view) {
        super.handleClick(view);
        Log.d("AdX", "handleClick: ");
    }

    @Override
    public void recordImpression() {
        super.recordImpression();
        Log.d("AdX", "recordImpression: ");
    }

    @Override
    public void setAdChoicesContent(View view) {
        super.setAdChoicesContent(view);
    }

    @Override
    public void trackView(View view) {
        // Unlike the content mapper, the base trackView runs first, then the ad is bound only when
        // the view is a NativeAppInstallAdView.
        super.trackView(view);
        Log.d("Ads", "trackView: native install");

        if( view instanceof NativeAppInstallAdView){
            ((NativeAppInstallAdView) view).setNativeAd(mNativeAppInstallAd);
        }
    }

    @Override
    public void untrackView(View view) {
        super.untrackView(view);
    }
}
