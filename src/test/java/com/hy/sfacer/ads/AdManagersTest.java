/*
 * Exercises the session's ad managers: each test preloads an entrance, runs the main looper so the
 * load's posted work completes, then reads that entrance's cache. The tests check that a cached
 * AdResult carries its entrance index and that subscribing drops and blocks ads. They check that
 * leaving a detect screen shows the cached ad in a dialog on the current activity and records the
 * show and a click in the shared reports collection. They also check that a saved AB config can
 * switch an entrance off.
 */
package com.hy.sfacer.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;

import com.hy.sfacer.FreshStart;
import com.hy.sfacer.UserSession;
import com.hy.sfacer.module.ad.manager.AdConfigBean;
import com.hy.sfacer.module.ad.manager.AdResult;
import com.hy.sfacer.module.manager.AbstractAdManager;
import com.hy.sfacer.module.subscribe.SubscribeHelper;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {

    /** The screen the user is on, which the exit ad shows on. */
    private Activity screen;

    @Before
    public void startAdSdk() throws Exception {
        // Empties the shared reports collection so the contains checks below see only this test's
        // show and click entries.
        com.cs.bd.a.a_2.reports.clear();
        // Clears the screens left by earlier tests before this test builds its own activity.
        FreshStart.screens();
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Preload finishes through work posted to the main looper, so idling it first lets getCachedAd
     * see the result; it is null when the load was refused.
     */
    private static AdResult preloaded(AbstractAdManager manager, int entrance) {
        manager.preload(entrance);
        shadowOf(Looper.getMainLooper()).idle();
        return manager.getCachedAd(entrance);
    }

    @Test
    public void functionScreenManagersGiveTheAdPreloadedForTheirEntrance() {
        // Entrance 6 goes to the primary manager and 7 to the secondary; each result's getIndex
        // echoes the entrance it was preloaded for.
        AdResult ad = preloaded(UserSession.getInstance().getAdManager(), 6);
        assertNotNull(ad);
        assertEquals(6, ad.getIndex());
        assertTrue(ad.getAdView() instanceof AdView);
        AdResult second = preloaded(UserSession.getInstance().getSecondaryAdManager(), 7);
        assertEquals(7, second.getIndex());
    }

    @Test
    public void subscriberGetsNoAdNeitherLoadedNorCachedBefore() {
        AbstractAdManager manager = UserSession.getInstance().getAdManager();
        assertNotNull(preloaded(manager, 9));
        // Subscribing must also hide the ad cached before, not only stop new loads.
        SubscribeHelper.getInstance().setSubscribed(true);
        try {
            assertNull(manager.getCachedAd(9));
            // Clears entrance 9's request state so the following preload is a fresh request made
            // while subscribed.
            manager.resetRequestState(9);
            assertNull(preloaded(manager, 9));
        } finally {
            // SubscribeHelper is a singleton shared with later tests, so the unpaid state is
            // restored even when an assertion fails.
            SubscribeHelper.getInstance().setSubscribed(false);
        }
        // Unsubscribing does not bring back the ad dropped while subscribed.
        assertNull(manager.getCachedAd(9));
    }

    @Test
    public void leavingADetectScreenShowsTheExitAdOnce() {
        AdResult ad = preloaded(UserSession.getInstance().getAdManager(), 5);
        // Static: takes entrance 5's cached ad from the session's manager and shows it.
        AbstractAdManager.onDetectExit(5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's context wraps an activity; its base being the test's screen shows the
        // dialog was built on that activity.
        assertSame(screen, ((ContextWrapper) dialog.getContext()).getBaseContext());
        // The ad view's root being the dialog's decor view shows the cached view itself was moved
        // into the dialog.
        assertSame(dialog.getWindow().getDecorView(), ad.getAdView().getRootView());
        assertTrue(com.cs.bd.a.a_2.reports.contains("show 8346 "));
        // A shown ad leaves the cache, so a second exit has nothing to show.
        assertNull(UserSession.getInstance().getAdManager().getCachedAd(5));
    }

    @Test
    public void clickOnAShownAdIsTracked() {
        AdResult ad = preloaded(UserSession.getInstance().getAdManager(), 5);
        AbstractAdManager.onDetectExit(5);
        View adView = ad.getAdView();
        adView.performClick();
        // The collection's text is the failure message, so a failure lists everything recorded.
        assertTrue(com.cs.bd.a.a_2.reports.toString(), com.cs.bd.a.a_2.reports.contains("click 8346 8346"));
    }

    @Test
    public void abTestControlSwitchesAnEntranceOff() {
        // entrance 5 is module 8346: on; entrance 6 (8347) is off (the hold after a show: StartupServicesTest)
        String json = "{\"cfgs\":[{\"ad_switch\":1,\"show_split\":30,\"ad_module_id\":8346},"
                + "{\"ad_switch\":0,\"show_split\":0,\"ad_module_id\":8347}]}";
        // The config is saved both parsed and as its raw JSON text.
        UserSession.getInstance().saveAdConfig(new Gson().fromJson(json, AdConfigBean.class), json);
        try {
            AbstractAdManager manager = UserSession.getInstance().getAdManager();
            // Entrance 6 is module 8347 with ad_switch 0, so nothing is cached; entrance 5 is 8346
            // with ad_switch 1 and still loads.
            assertNull(preloaded(manager, 6));
            assertNotNull(preloaded(manager, 5));
        } finally {
            // Saving null restores the state without a config for later tests.
            UserSession.getInstance().saveAdConfig(null, null);
        }
    }
}
