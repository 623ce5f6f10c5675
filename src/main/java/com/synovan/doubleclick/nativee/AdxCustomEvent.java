/*
 * Implements a native custom event that loads a native ad through an AdLoader for the ad unit in
 * the server parameter and hands it to mediation as a mapper. requestNativeAd stores the mediation
 * listener in a field and registers app install and content callbacks. Each callback wraps the
 * loaded ad in NativeInstallViewMapper or NativeContentViewMapper and reports success. A forwarder
 * relays close, failure, leave and open events through the stored field, so a later request
 * changes which listener receives those events.
 */
package com.synovan.doubleclick.nativee;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventNative;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;

public class AdxCustomEvent implements CustomEventNative {
    private CustomEventNativeListener mCustomEventNativeListener;
    private NativeAd mNativeAd;

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    final static String TAG = "AdxCustomEvent";
    AdLoader.Builder builder;
    @SuppressLint("MissingPermission")
    @Override
    public void requestNativeAd(Context context, final CustomEventNativeListener listener,
                                String serverParameter, NativeMediationAdRequest request,
                                Bundle customEventExtras) {
        builder = new AdLoader.Builder(context, serverParameter);
        mCustomEventNativeListener = listener;
        // A null context or ad unit is reported to mediation as an invalid request, and the method
        // stops without loading.
        if (context == null || serverParameter == null) {
            Log.w(TAG, "Failed to request native ad, " +
                    (context == null ? "context" : "serverParameters") + " is null");
            mCustomEventNativeListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        // When mediation did not ask for both formats, failure is reported but there is no return,
        // so the load below still runs.
        if (!request.isAppInstallAdRequested() || !request.isContentAdRequested()) {
            Log.w(TAG, "Failed to request native ad. Both app install and " +
                    "content ad should be requested");
            mCustomEventNativeListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        }
        // Each format callback keeps the ad in mNativeAd and reports success with the matching
        // mapper; the loader's own onAdLoaded only logs.
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                mNativeAd = nativeAppInstallAd;
                NativeInstallViewMapper mapper = new NativeInstallViewMapper(nativeAppInstallAd);
                listener.onAdLoaded(mapper);
            }
        }).forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                mNativeAd = nativeContentAd;
                NativeContentViewMapper mapper = new NativeContentViewMapper(nativeContentAd);
                listener.onAdLoaded(mapper);
            }
        });
        // The forwarder receives the mediation request but only stores it.
        AdLoader adLoader = builder.withAdListener(new NativeAdEventForwarder(request)).build();
        // A plain request is sent, so targeting from the mediation request is not forwarded.
        AdRequest adRequest = (new AdRequest.Builder()).build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Relays AdLoader events to the stored mediation listener. Load success is only logged here;
     * success reaches mediation through the format callbacks above.
     */
    private class NativeAdEventForwarder extends AdListener {

        private NativeMediationAdRequest request;
        private NativeAdEventForwarder(NativeMediationAdRequest request) {
            this.request = request;
        }
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            mCustomEventNativeListener.onAdClosed();
        }
        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
            Log.w(TAG, "Adx custom event error code: " + i);
            mCustomEventNativeListener.onAdFailedToLoad(i);
        }
        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            mCustomEventNativeListener.onAdLeftApplication();
        }
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Log.w(TAG, "Adx custom event onAdLoaded ");
        }

        /**
         * Opening is reported to mediation as both an open and a click.
         */
        @Override
        public void onAdOpened() {
            super.onAdOpened();
            mCustomEventNativeListener.onAdOpened();
            mCustomEventNativeListener.onAdClicked();
        }
    }
}
