/*
 * Shares all ad handling across subclasses, which only answer isRequestEnabled for each entrance.
 * preload registers the manager on the event bus, checks isAdAllowed, and then either re-announces
 * a fresh cached ad as a CachedAdEvent or starts an AdManager load. The load comes back as an
 * AdRequestEvent, which onAdRequestEvent turns into an AdResult, stores in that entrance's AdCache
 * and announces. getCachedAd hands that result out while it is younger than getCacheExpiry, and
 * onDetectExit shows it, stamps the show time that isAdAllowed compares with show_split, and
 * empties the cache. The show times live in the "face_ad" preferences, so they outlast the
 * process.
 */
package com.hy.sfacer.module.manager;

import android.app.Dialog;
import android.util.SparseArray;
import android.view.View;

import com.cs.bd.a.d.b_2;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.UserSession;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.module.ad.manager.AdCache;
import com.hy.sfacer.module.ad.manager.AdConfigBean;
import com.hy.sfacer.module.ad.manager.AdControlInfo;
import com.hy.sfacer.module.ad.manager.AdFactory;
import com.hy.sfacer.module.ad.manager.AdResult;
import com.hy.sfacer.module.ad.manager.AdWrapper;
import com.hy.sfacer.module.ads.AdIdManager;
import com.hy.sfacer.module.ads.AdManager;
import com.hy.sfacer.module.ads.AdTracker;
import com.hy.sfacer.module.ads.event.AdClickEvent;
import com.hy.sfacer.module.ads.event.AdRequestEvent;
import com.hy.sfacer.module.ads.event.CachedAdEvent;
import com.hy.sfacer.module.subscribe.SubscribeHelper;
import com.hy.sfacer.utils.PreferenceStore;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Per-entrance ads loaded through ads.AdManager: gating, a one-hour cache per entrance, show and
 * click tracking. Subclasses choose which entrances they answer for.
 */
public abstract class AbstractAdManager {

    /**
     * One AdCache per entrance, created lazily by getCache; 6 is only the initial capacity.
     */
    private SparseArray<AdCache> caches = new SparseArray<>(6);

    /**
     * The last ad shown for each entrance, overwritten on every show and read only when reporting
     * clicks.
     */
    private SparseArray<AdResult> shownAds = new SparseArray<>();

    /**
     * Decides which entrances this manager handles; onAdRequestEvent and onAdClickEvent skip all
     * the others.
     */
    protected abstract boolean isRequestEnabled(int entrance);

    /**
     * Subscribers never get ads. Without a server control for the entrance's module the ad is
     * allowed; with one it must be switched on (1) and past show_split minutes since the last show.
     */
    public boolean isAdAllowed(int entrance) {
        if (SubscribeHelper.getInstance().isSubscribed()) {
            return false;
        }
        // The entrance is mapped to a module id, and the control with a matching adModuleId is
        // looked up.
        AdControlInfo control = getControl(AdIdManager.getAppAdId2(entrance));
        if (control == null) {
            return true;
        }
        long lastTime = getLastShowTime(entrance);
        // A stored -1 means never shown, so there is no freeze. Example: with show_split 5 and a
        // show 3 minutes ago, 180000 < 300000, so the ad stays blocked for two more minutes.
        boolean inFreeze = lastTime != -1
                && System.currentTimeMillis() - lastTime < control.showSplit * 60000L;
        Logger.logDebugArgs("AbstractAdManager", "entrance", entrance, "protect", inFreeze, control);
        // Any adSwitch other than 1 blocks the ad, even outside the freeze window.
        return control.adSwitch == 1 && !inFreeze;
    }

    private static AdControlInfo getControl(int moduleId) {
        AdConfigBean bean = UserSession.getInstance().getAdConfig();
        // No config yet, or no control list, counts as no control, and that allows the ad.
        if (bean == null || bean.getCfgs() == null) {
            return null;
        }
        // Returns the first match, so later controls with the same module id are ignored.
        for (AdControlInfo control : bean.getCfgs()) {
            if (control.adModuleId == moduleId) {
                return control;
            }
        }
        return null;
    }

    public long getLastShowTime(int entrance) {
        // Falls back to -1 when no show was ever stored for the entrance.
        return PreferenceStore.getInstance("face_ad").getLong("key_entrance_" + entrance, -1L);
    }

    /**
     * Registers on first use so load results reach onAdRequestEvent. A valid cached ad is
     * announced again instead of loading.
     */
    public void preload(int entrance) {
        // The check avoids a second registration, which the EventBus library rejects with an
        // exception.
        if (!SFaceApplication.getEventBus().isRegistered(this)) {
            SFaceApplication.getEventBus().register(this);
        }
        if (!isAdAllowed(entrance)) {
            return;
        }
        AdCache cache = getCache(entrance);
        // A load already running is left alone, because its result will still arrive through
        // onAdRequestEvent.
        if (cache.isLoading()) {
            Logger.logDebugArgs("AbstractAdManager", "loading entrance:" + entrance);
        } else if (cache.isValid(getCacheExpiry())) {
            SFaceApplication.getEventBus().post(new CachedAdEvent(cache.getResult()));
        } else {
            // Marked before the load call, so a second preload for the same entrance sees it as
            // loading.
            cache.startLoading();
            // Entrance 12 goes through the four-argument loadAd with both flags false; every other
            // entrance uses the three-argument form.
            if (entrance == 12) {
                AdManager.getInstance().loadAd(entrance, SFaceApplication.getInstance(), false, false);
            } else {
                AdManager.getInstance().loadAd(entrance, SFaceApplication.getInstance(), false);
            }
        }
    }

    public AdResult getCachedAd(int entrance) {
        if (!isAdAllowed(entrance)) {
            return null;
        }
        AdCache cache = getCache(entrance);
        // Does not consume the result; only resetRequestState takes it out of the cache.
        return cache.isValid(getCacheExpiry()) ? cache.getResult() : null;
    }

    /**
     * Stamps the show time (the start of the protect window) and reports the show; the ad is
     * kept for click tracking.
     */
    public void handleAdShow(int entrance, AdResult ad) {
        // Stored in milliseconds, which matches the currentTimeMillis comparison in isAdAllowed.
        PreferenceStore.getInstance("face_ad").putLong("key_entrance_" + entrance, System.currentTimeMillis());
        AdTracker.trackAdShow(SFaceApplication.getInstance(), ad);
        shownAds.put(entrance, ad);
    }

    public void resetRequestState(int entrance) {
        // The returned result is dropped; the call is made only for its effect on the cache.
        getCache(entrance).takeResult();
    }

    /**
     * Leaving a detect screen shows the entrance's cached ad of the app-wide manager: a full-screen
     * ad itself, a view ad in a dialog on the screen being left (a dialog needs a screen's window).
     */
    public static void onDetectExit(int entrance) {
        // Always uses the session's manager rather than the caller's, because the method is
        // static.
        AbstractAdManager manager = UserSession.getInstance().getAdManager();
        AdResult ad = manager.getCachedAd(entrance);
        // Nothing is shown when the ad is missing, expired, blocked by isAdAllowed, or reports
        // itself unavailable.
        if (ad == null || !ad.isAvailable()) {
            return;
        }
        if (ad.isAdmobInterstitial()) {
            ad.getInterstitialAd().show();
        } else if (ad.isMopubInterstitial()) {
            ad.getMopubInterstitial().show();
        } else {
            View adView = ad.getAdView();
            // The resumed activity supplies the window, and the ad view becomes the dialog's whole
            // content.
            Dialog dialog = new Dialog(SFaceApplication.getResumedActivity());
            dialog.setContentView(adView);
            dialog.show();
        }
        // Both calls run only after something was shown, so the freeze window starts and the cache
        // empties only in that case.
        manager.handleAdShow(entrance, ad);
        manager.resetRequestState(entrance);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdClickEvent(AdClickEvent event) {
        int entrance = event.getEntrance();
        // Reports only ads this manager showed for the entrance, tagged with the entrance's module
        // id.
        if (isRequestEnabled(entrance) && shownAds.get(entrance) != null) {
            AdTracker.trackAdClick(SFaceApplication.getInstance(), shownAds.get(entrance),
                    AdIdManager.getAppAdId2(entrance));
        }
    }

    /**
     * Every manager hears every result; other entrances are skipped. A failed or broken result is
     * stored as null and still announced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdRequestEvent(AdRequestEvent event) {
        if (!isRequestEnabled(event.getEntrance())) {
            return;
        }
        AdCache cache = getCache(event.getEntrance());
        AdResult result = null;
        try {
            ArrayList<AdWrapper> ads = event.getAds();
            b_2 adInfo = event.getAdInfo();
            // Only the first wrapper is used, and a null or empty list leaves the result null.
            if (ads != null && !ads.isEmpty()) {
                result = AdFactory.createAd(ads.get(0), adInfo);
                // The entrance is recorded on the result itself.
                result.setIndex(event.getEntrance());
            }
        } catch (Exception e) {
            Logger.logThrowable("AbstractAdManager", e, "entrance", event.getEntrance());
            result = null;
        }
        // A null result is stored and posted too, so CachedAdEvent listeners must cope with a null
        // ad.
        cache.setResult(result);
        SFaceApplication.getEventBus().post(new CachedAdEvent(result));
    }

    private AdCache getCache(int entrance) {
        // Creates the cache on first access, so callers never get null.
        if (caches.get(entrance) == null) {
            caches.put(entrance, new AdCache());
        }
        return caches.get(entrance);
    }

    /**
     * One hour.
     */
    protected long getCacheExpiry() {
        // 60 minutes × 60 seconds × 1000 ms = 3,600,000 ms; a subclass can override this to change
        // how long a loaded ad stays usable.
        return 60L * 60L * 1000L;
    }
}
