/*
 * Attaches an ad's view to the given LinearLayout as its single, centred, full-width child, and
 * does nothing when the ad has no view.
 */
package com.hy.sfacer.module.ad.manager;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Puts an ad's view into a screen's ad container, so the container holds just this ad.
 */
public class AdViewBinder {

    public static void bind(LinearLayout container, AdResult ad) {
        View adView = ad.getAdView();
        if (adView == null) {
            return;
        }
        adView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setGravity(Gravity.CENTER);
        // A view can have only one parent, so it is detached from any earlier container before it
        // is added here.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView);
    }
}
