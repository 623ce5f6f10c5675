/*
 * Tests the subscription flow: SubscribeHelper.launchSubscribe starts FaceSubscribeActivity, whose
 * confirm button begins a purchase that BillingManager.finishPurchaseFlow then completes as a
 * success or a cancel. Each test starts from FreshStart.subscriptions() and registers a
 * CodeListener on the app's event bus to record the codes of TaggedValue events. Outcomes are read
 * from SubscribeHelper.isSubscribed, the time_limit field of a serialized EmptyRequest, AppsFlyer
 * log lines and the page's views.
 */
package com.hy.sfacer.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.cs.bd.subscribe.billing.BillingManager;
import com.cs.bd.subscribe.client.BuyChannelParams;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hy.sfacer.FreshStart;
import com.hy.sfacer.R;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.activity.FaceSubscribeActivity;
import com.hy.sfacer.common.data.wrapper.TaggedValue;
import com.hy.sfacer.common.events.signal.EmptyEvent;
import com.hy.sfacer.common.network.request.EmptyRequest;
import com.hy.sfacer.common.settings.PathConfig;
import com.hy.sfacer.common.view.CustomVideoView;
import com.hy.sfacer.module.subscribe.SubscribeHelper;
import com.hy.sfacer.utils.PreferenceStore;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    /**
     * Keeps every delivered code in order; the tests only check that code 3 is among them.
     */
    public static class CodeListener {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(TaggedValue value) {
            codes.add(value.getCode());
        }
    }

    /**
     * JUnit builds a new test object per method, so each test gets its own listener, registered in
     * setUp and unregistered in stop.
     */
    private final CodeListener listener = new CodeListener();

    @Before
    public void setUp() throws Exception {
        FreshStart.subscriptions();
        SFaceApplication.getEventBus().register(listener);
    }

    @After
    public void stop() {
        SFaceApplication.getEventBus().unregister(listener);
    }

    private static boolean timeLimit() {
        // Serializes a fresh EmptyRequest with Gson and reads time_limit: true for an unpaid user,
        // false once a purchase succeeds.
        JsonObject body = new Gson().toJsonTree(new EmptyRequest(SFaceApplication.getInstance())).getAsJsonObject();
        return body.get("time_limit").getAsBoolean();
    }

    private FaceSubscribeActivity openSubscribePage(int scene) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SubscribeHelper.getInstance().launchSubscribe(from, scene);
        // The intent the helper started is captured and used to build the real page, so anything
        // it carries, such as the scene, reaches the page.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(FaceSubscribeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FaceSubscribeActivity.class, next).setup().get();
    }

    /** The events the page hands to AppsFlyer: with no dev key in the app, the SDK logs each one it drops. */
    private static int appsFlyerEvents() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Counts only lines from tags starting with AppsFlyer that contain the LogEvent
            // marker.
            if (item.tag.startsWith("AppsFlyer") && item.msg.contains("[LogEvent")) {
                count++;
            }
        }
        return count;
    }

    private static void buy(FaceSubscribeActivity page) {
        page.findViewById(R.id.subscribe_confirm).performClick();
        // Idling runs the work the click posted before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freshUserIsUnpaidAndRequestsCarryTimeLimit() {
        assertFalse(SubscribeHelper.getInstance().isSubscribed());
        assertTrue(timeLimit());
    }

    @Test
    public void pageShowsTheSceneProductsAndPrices() {
        FaceSubscribeActivity page = openSubscribePage(7);
        TextView monthly = page.findViewById(R.id.subscribe_monthly);
        TextView yearly = page.findViewById(R.id.subscribe_yearly);
        assertTrue(monthly.getText().toString().contains("USD 29.99"));
        assertTrue(yearly.getText().toString().contains("USD 79.99"));
        // 6.67 matches 79.99 divided by 12, rounded to cents.
        assertTrue(yearly.getText().toString().contains("USD 6.67"));
        assertTrue(yearly.isSelected());
        assertEquals("Subscribe", ((TextView) page.findViewById(R.id.subscribe_confirm)).getText().toString());
    }

    @Test
    public void purchaseSubscribesAndOutlivesARestart() throws Exception {
        // Debug logging makes the SDK write the LogEvent lines that appsFlyerEvents counts.
        AppsFlyerLib.getInstance().setDebugLog(true);
        FaceSubscribeActivity page = openSubscribePage(4);
        page.findViewById(R.id.subscribe_monthly).performClick();
        // the chosen product's click
        assertEquals(1, appsFlyerEvents());
        buy(page);
        // Clicking confirm alone does not subscribe; the state changes only once billing finishes
        // the flow.
        assertFalse(SubscribeHelper.getInstance().isSubscribed());

        assertTrue(BillingManager.finishPurchaseFlow(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SubscribeHelper.getInstance().isSubscribed());
        // subscribe success, pay success and the purchase
        assertEquals(4, appsFlyerEvents());
        assertFalse(timeLimit());
        assertTrue(page.isFinishing());
        // Code 3 is posted whatever the outcome; the cancel test expects it too.
        assertTrue(listener.codes.contains(3));

        // The next start asks billing what the user owns; a subscriber is not shown the page.
        FreshStart.subscriptions();
        assertTrue(SubscribeHelper.getInstance().isSubscribed());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SubscribeHelper.getInstance().launchSubscribe(from, 4);
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void cancelledPurchaseLeavesTheUserUnpaid() {
        FaceSubscribeActivity page = openSubscribePage(4);
        buy(page);

        assertTrue(BillingManager.finishPurchaseFlow(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SubscribeHelper.getInstance().isSubscribed());
        assertTrue(timeLimit());
        // A cancel leaves the page open, whereas a success finishes it.
        assertFalse(page.isFinishing());
        assertTrue(listener.codes.contains(3));
    }

    @Test
    public void buyChannelUpdateReachesTheSubscribeSdk() {
        SFaceApplication app = SFaceApplication.getInstance();
        // The buy-channel SDK the app's start set up posts its update on the bus.
        SFaceApplication.postEvent(new EmptyEvent());
        BuyChannelParams params = com.cs.bd.subscribe.SubscribeManager.getInstance(app).getConfigStore().getBuyChannelParams();
        // The stored params must equal the values read back directly from the SDK object after the
        // post.
        assertEquals(com.cs.bd.b.c_2.a(app).e(), params.getBuyChannel());
        assertEquals(Integer.valueOf(com.cs.bd.b.c_2.a(app).b()), params.getUserFrom());
    }

    @Test
    public void pagePlaysTheUnpackedVideo() throws Exception {
        String url = "http://download.example/video/video_normal.zip";
        // The stored list holds one video whose id names its folder under VIDEO_DIR and whose url
        // is the one written into the version file below.
        PreferenceStore.open("common").putString("key_subscribe_video",
                "{\"video_list\":[{\"video_id\":\"video_normal\",\"video_url\":\"" + url + "\"}]}");
        // What DownloadManager leaves once the archive is unpacked: the video and the version file.
        File dir = new File(PathConfig.Dirs.VIDEO_DIR, "video_normal");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        File video = new File(dir, "video_normal.mp4");
        // The content does not matter; only the file's path is checked.
        Files.write(video.toPath(), new byte[]{0});
        // The version file holds the same url as the stored list entry.
        Files.write(new File(dir, "version").toPath(), url.getBytes(StandardCharsets.UTF_8));

        FaceSubscribeActivity page = openSubscribePage(7);
        CustomVideoView view = page.findViewById(R.id.subscribe_video);
        // The page must have given the view the unpacked mp4's file URI.
        assertEquals(Uri.fromFile(video).toString(), shadowOf(view).getVideoURIString());
    }
}
