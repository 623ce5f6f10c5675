/*
 * Stand-in for Google Mobile Ads' banner AdView. With no network, loadAd completes on the main
 * thread with a plain banner (a labelled strip the size of the ad) and then calls onAdLoaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Nothing is checked here, unlike the SDK, which throws IllegalStateException when loadAd is
     * called before the ad size and ad unit id are set.
     */
    public void loadAd(AdRequest request) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                showBanner();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    private void showBanner() {
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        label.setMinHeight((int) (adSize.height * density));
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Does nothing in this stub; in the SDK, pause and resume stop and restart the ad's extra
     * processing, such as its refresh.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
