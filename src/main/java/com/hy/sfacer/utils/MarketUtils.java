/*
 * Tries the Play Store app first and falls back to the web page; when neither can be opened, the
 * call does nothing.
 */
package com.hy.sfacer.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in Google Play.
 */
public class MarketUtils {

    /**
     * Package name of the Play Store app.
     */
    private static final String GOOGLE_PLAY = "com.android.vending";

    /**
     * Opens the page in the Play Store app; without it, in whatever handles the web address.
     */
    public static void openMarket(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Pinning the package makes startActivity throw when the Play Store app is absent, and
        // that throw leads to the fallback.
        intent.setPackage(GOOGLE_PLAY);
        // Needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // When nothing handles the web address either, the error is dropped.
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
