/*
 * Robolectric tests start the app against a local stub server and check what its startup services
 * leave behind: the install record, the buy channel, a remote-config default, a logged statistic,
 * and one sync alarm eight hours out that renews when it fires. Further tests check that the A/B
 * answer reaches the user session, that upgrade answers arrive on the event bus as tag 0,
 * including after a network comes back, and that the rate toast limits itself. Each test begins
 * with three singletons cleared, then triggers the app start. Statistics are read back from
 * ShadowLog under the "StatisticsManager" tag, and sync alarms are told apart from other alarms by
 * their intent action.
 */
package com.hy.sfacer.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.hy.sfacer.FreshStart;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.UserSession;
import com.hy.sfacer.common.data.wrapper.TaggedValue;
import com.hy.sfacer.common.init.AlarmScheduler;
import com.hy.sfacer.common.init.NetworkMonitorManager;
import com.hy.sfacer.common.init.PromptManager;
import com.hy.sfacer.common.init.SdkInitializer;
import com.hy.sfacer.common.state.AppStateManager;
import com.hy.sfacer.common.upgrade.UpgradeManager;
import com.hy.sfacer.common.upgrade.VersionInfo;
import com.hy.sfacer.dialog.rate.RateToastHelper;
import com.hy.sfacer.module.config.FirebaseConfigManager;
import com.hy.sfacer.module.manager.AbstractAdManager;
import com.hy.sfacer.stub.StubServer;

import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * With lazy loading on, the application is not created until RuntimeEnvironment.getApplication()
 * is first called, so each test can reset state before the app start runs.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartupServicesTest {

    /**
     * 8 × 3,600,000 ms = 28,800,000 ms.
     */
    private static final long EIGHT_HOURS = 8 * 3600000L;
    /**
     * Shared by every test in the class; it is started once before the first test and stopped once
     * after the last.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /**
     * A new process: the alarm scheduler, the network monitor and the session start empty, then
     * the app starts.
     */
    @Before
    public void startApp() throws Exception {
        FreshStart.clear(AlarmScheduler.class, "instance", NetworkMonitorManager.class, "instance", UserSession.class, "instance");
        // This is the call that creates the application and runs its start, so it must come after
        // the clear; otherwise the start would see the previous test's singletons.
        RuntimeEnvironment.getApplication();
    }

    @Test
    public void appStartRunsEachService() throws Exception {
        // Runs the work the start posted to the main looper before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStateManager.isInstallRecorded(SFaceApplication.getInstance()));
        // The buy channel the SDK worked out reached the app's getters and its listener ran.
        assertEquals("NOT_GP_ORGNIC", SdkInitializer.getChannelId());
        assertEquals("102", SdkInitializer.toChannelCode(SdkInitializer.getBuyChannelType()));
        // The listener read the rating config from the remote-config defaults.
        assertEquals("Give us five stars on Google Play.", FirebaseConfigManager.getInstance().getGuideText(true));
        // The basic-info statistic reached the statistics SDK.
        assertTrue(statistics().contains("19/396: 1664||false||false||0"));
        // One alarm, eight hours on.
        List<ShadowAlarmManager.ScheduledAlarm> alarms = syncAlarms();
        // syncAlarms() keeps only AlarmScheduler's alarms, so alarms set by other SDKs don't
        // change the count.
        assertEquals(1, alarms.size());
        // Allows one minute of drift: a trigger at now + 28,800,030 ms gives a difference of 30
        // ms, which passes.
        assertTrue(Math.abs(alarms.get(0).getTriggerAtMs() - System.currentTimeMillis() - EIGHT_HOURS) < 60000);
    }

    @Test
    public void alarmBroadcastRefreshesAndReschedules() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm first = syncAlarms().get(0);
        // The app targets SDK 28: a manifest receiver gets the broadcast only if it names the package.
        assertEquals("com.hy.sfacer", shadowOf(first.operation).getSavedIntent().getPackage());
        // Drops the start's own log so the count below sees only what this broadcast logged.
        ShadowLog.clear();
        // Fires the alarm's PendingIntent as if the alarm had gone off.
        first.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(statistics(), "19/396"));
        // Still exactly one sync alarm, so the alarm was replaced rather than added to.
        assertEquals(1, syncAlarms().size());
        assertTrue(syncAlarms().get(0).getTriggerAtMs() >= first.getTriggerAtMs());
    }

    @Test
    public void abTestAnswerReachesUserSession() throws Exception {
        // the session started empty with the app; the answer to this start fills it
        long end = System.currentTimeMillis() + 20000;
        // Polls for up to 20 s, idling the main looper on each pass so work posted to it by the
        // answer can run.
        while (UserSession.getInstance().getAdConfig() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(UserSession.getInstance().getAdConfig());
        assertEquals(5, UserSession.getInstance().getAdConfig().getCfgs().get(0).position);
        // its control of the exit ad's module: on, then held for show_split minutes after a show
        Robolectric.buildActivity(Activity.class).setup();
        AbstractAdManager manager = UserSession.getInstance().getAdManager();
        manager.preload(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.getCachedAd(5));
        // After this exit, the next preload falls inside the hold, so slot 5 stays empty.
        AbstractAdManager.onDetectExit(5);
        manager.preload(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.getCachedAd(5));
    }

    @Test
    public void upgradeAnswerIsPostedAsTagZero() throws Exception {
        // Lets the start's own check finish first, so its answer can't be taken for this request's
        // answer.
        awaitUpgradeCheck();
        Bus bus = new Bus();
        SFaceApplication.getEventBus().register(bus);
        try {
            UpgradeManager.getInstance().requestVersion();
            // Waits up to 20 s; poll returns null if nothing was posted in that time.
            TaggedValue answer = bus.values.poll(20, TimeUnit.SECONDS);
            assertEquals(0, answer.getCode());
            VersionInfo info = (VersionInfo) answer.getPayload();
            assertEquals(2, info.getVersionNumber());
            assertTrue(info.isSuggested());
        } finally {
            SFaceApplication.getEventBus().unregister(bus);
        }
    }

    @Test
    public void upgradeRetryWaitsUntilAConnectingNetworkConnects() throws Exception {
        awaitUpgradeCheck();
        // as after a check that failed for want of a network
        NetworkMonitorManager.getInstance(SFaceApplication.getInstance()).addListener(UpgradeManager.getInstance());
        Bus bus = new Bus();
        SFaceApplication.getEventBus().register(bus);
        try {
            // The network goes from none, to connecting, to connected, and each change is
            // broadcast and handled before the next.
            network(null);
            network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
            network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            // The answer is only waited for once the connected broadcast has been handled.
            TaggedValue answer = bus.values.poll(20, TimeUnit.SECONDS);
            assertNotNull(answer);
            assertEquals(0, answer.getCode());
        } finally {
            SFaceApplication.getEventBus().unregister(bus);
        }
    }

    @Test
    public void rateToastCountsItsPromptAndThenLimits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Asserted before the toast, so the limit below comes from this single showing.
        assertFalse(RateToastHelper.isRateLimited());
        RateToastHelper.showRateToast(0, activity, null, "Rate us");
        assertEquals(1, PromptManager.getInstance().getPromptCount(2));
        assertTrue(RateToastHelper.isRateLimited());
        assertFalse(RateToastHelper.canShowRate());
        // The toast also logs its own statistic event.
        assertTrue(statistics().contains("f000_rate_gp_toast"));
    }

    /** A subscriber the test registers for the upgrade answer. */
    public static class Bus {
        /**
         * A blocking queue lets the test thread wait on poll for a value that may be posted from
         * another thread.
         */
        final LinkedBlockingQueue<TaggedValue> values = new LinkedBlockingQueue<>();

        @Subscribe
        public void onTagged(TaggedValue value) {
            // Collects every TaggedValue posted while registered, and the tests read the first
            // one.
            values.add(value);
        }
    }

    /** Waits (at most 20 s) for a version check that is running, such as the app start's. */
    private static void awaitUpgradeCheck() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        // Returns quietly once the 20 s are up, even if a check is still running; the callers' own
        // waits then decide.
        while (UpgradeManager.getInstance().isRequesting() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    /** The device's active network becomes info, and the system broadcasts the change. */
    private static void network(NetworkInfo info) {
        Context app = SFaceApplication.getInstance();
        // Passing null leaves the device with no active network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Lets the receivers handle the broadcast before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scheduled alarms that are AlarmScheduler's (the subscribe SDK sets its own too). */
    private static List<ShadowAlarmManager.ScheduledAlarm> syncAlarms() {
        List<ShadowAlarmManager.ScheduledAlarm> ours = new ArrayList<>();
        AlarmManager manager = (AlarmManager) SFaceApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            // Alarms are matched by the action of the intent saved in their PendingIntent.
            if (AlarmScheduler.ACTION_ALARM.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                ours.add(alarm);
            }
        }
        return ours;
    }

    private static String statistics() {
        StringBuilder all = new StringBuilder();
        // Messages are joined with newlines, so a search can't find a match that spans two
        // entries.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatisticsManager")) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    private static int count(String text, String part) {
        int n = 0;
        // Searching again from i + 1 counts overlapping matches too: in "aaa", "aa" is found at 0
        // and at 1, giving 2.
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }
}
