/*
 * Base for one ad placement's operations: readiness checks, showing interstitials and banners, and
 * shared logging. Both logging helpers tag entries with the ad unit id and join the extra
 * arguments into one message.
 */
package com.hy.sfacer.module.ads2;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.hy.sfacer.debug.Logger;

import java.util.HashMap;
import java.util.Map;

public abstract class AdCore {

    private Map<String, AdCacheEntry> adCache = new HashMap<>();

    public static void logDebug(String adUnitId, Object... msg) {
        Logger.logErrorArgs("AdCore", "entrance", adUnitId, Logger.joinArgs(msg));
    }

    public static void logError(String adUnitId, Exception ex, Object... msg) {
        Logger.logThrowable("AdCore", ex, "entrance", adUnitId, Logger.joinArgs(msg));
    }

    /**
     * Returns true unless a subclass overrides it.
     */
    public boolean onPrepare(Context context, String adUnitId) {
        return true;
    }

    public abstract boolean isAdReady(String adUnitId);

    public abstract boolean showInterstitial(String adUnitId, Context activity);

    /**
     * Returns true unless a subclass overrides it. AdAvailability.canShow returns this result.
     */
    public boolean onPreload(Context context, String adUnitId) {
        return true;
    }

    public abstract boolean showBanner(String adUnitd, ViewGroup viewGroup, Activity context, boolean staticAd);
}
