/*
 * Robolectric tests that launch MainActivity against a StubServer and inspect its function list
 * and its banner strip. startServer gives each test a fresh server, resets downloads and the
 * session's report, and clears leftover screens. launch builds the page and keeps its controller,
 * so stopServer can destroy the page before it stops the server. The helpers poll the list until
 * its adapter has the expected row count, then force a measure and layout so the rows exist as
 * child views that can be read or clicked. Each click is checked through the next intent the
 * shadow activity recorded.
 */
package com.hy.sfacer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.hy.sfacer.FreshStart;
import com.hy.sfacer.R;
import com.hy.sfacer.UserSession;
import com.hy.sfacer.activity.FaceCameraActivity;
import com.hy.sfacer.activity.MainActivity;
import com.hy.sfacer.activity.WebViewActivity;
import com.hy.sfacer.common.init.FaceConfig;
import com.hy.sfacer.common.network.model.BannerDTO;
import com.hy.sfacer.common.network.model.ReportTypes;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The launcher: its function list, the home banner ad in the list, the banners from the config
 * and what a banner's click opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Created and started for each test and stopped after it, so no test sees what an earlier test
     * left on the server.
     */
    private StubServer server;
    /**
     * Kept so stopServer can destroy the page; it stays null when a test never calls launch, which
     * the null check in stopServer allows for.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start();
        // the banners come through a download
        FreshStart.downloads();
        // the home's first banner shows the session's daily report: none yet
        UserSession.getInstance().setReport(null);
        // home lists of earlier tests' launches (never destroyed) would take this home's ad too
        FreshStart.screens();
        // past the click guard's interval since any earlier click
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    @After
    public void stopServer() throws Exception {
        // Drains callbacks still queued on the main thread before the page is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        // the home list leaves the event bus with its page
        if (controller != null) {
            controller.destroy();
        }
        server.stop();
    }

    /**
     * setup takes the activity through create, start and resume, and the controller is stored for
     * teardown. One idle then runs the work posted during creation, although answers from io
     * threads may still be pending.
     */
    private MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * The RecyclerView is the first child of the R.id.home_functions container, not the container
     * itself, and the cast fails if that child is anything else.
     */
    private static RecyclerView functionList(MainActivity home) {
        return (RecyclerView) ((ViewGroup) home.findViewById(R.id.home_functions)).getChildAt(0);
    }

    /** Runs the main looper (the io work runs on its own) until the list's adapter has count rows. */
    private static void waitForRows(RecyclerView list, int count) throws Exception {
        // Polls at most 1000 times, 10 ms apart (about ten seconds), and stops early once the
        // count matches. It does not fail on a timeout, so a wrong count only shows up in the
        // assertions that follow.
        for (int i = 0; i < 1000 && list.getAdapter().getItemCount() != count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The list is measured at exactly 480 by 8000 pixels and laid out, tall enough that every
        // row is bound as a child view for texts and for clicks.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
    }

    /**
     * Reads the view with the given id from each attached child in order and adds null for rows
     * that lack it, so each index matches a child position.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            texts.add(text == null ? null : text.getText().toString());
        }
        return texts;
    }

    /** The function titles the list shows (the ad and tip rows have none). */
    private static Set<String> titles(RecyclerView list) {
        Set<String> titles = new HashSet<>(texts(list, R.id.uc));
        // However many title-less rows there are, they collapse to a single null in the set, and
        // that null is removed here.
        titles.remove(null);
        return titles;
    }

    @Test
    public void launcherListsEveryFunctionBeforeAndAfterTheServersAnswerAndAClickStartsItsCapture() throws Exception {
        // Clears FaceConfig's static instance so this launch starts from a fresh config and not
        // one that an earlier test refreshed.
        FreshStart.clear(FaceConfig.class, "instance");
        Set<String> offered = new HashSet<>();
        // Fourteen type codes, each mapped to its module title by FunctionModule.fromType; as a
        // set, the check ignores order. The list should then hold 14 + 2 = 16 rows.
        for (int code : new int[]{1, 2, 3, 4, 5, 6, 8, 9, 10, 12, 13, 14, 15, 17}) {
            offered.add(FunctionModule.fromType(code).getTitle());
        }
        MainActivity home = launch();
        RecyclerView list = functionList(home);
        // the functions, the home banner ad at row 2 and the tip
        waitForRows(list, offered.size() + 2);
        assertEquals(offered, titles(list));

        // With the ad at row 2, child 1 is a function row. Its title, read from the same index,
        // must match the module carried in the capture intent.
        list.getChildAt(1).performClick();
        Intent capture = shadowOf(home).getNextStartedActivity();
        assertEquals(FaceCameraActivity.class.getName(), capture.getComponent().getClassName());
        assertEquals(texts(list, R.id.uc).get(1), ((FunctionModule) capture.getSerializableExtra(FunctionModule.ACTION_KEY)).getTitle());

        // the server's answer: a home opened after it still offers every function
        FaceConfig.getInstance().refresh();
        // Polls up to 500 times, 10 ms apart, until the refreshed config enables ANIMAL_FACE,
        // which shows that the server's answer has been applied.
        for (int i = 0; i < 500 && !FaceConfig.getInstance().isEnabled("ANIMAL_FACE"); i++) {
            Thread.sleep(10);
        }
        assertTrue(FaceConfig.getInstance().isEnabled("ANIMAL_FACE"));
        // Destroyed before the relaunch, because launch replaces the controller and the first page
        // would otherwise never be destroyed.
        controller.destroy();
        list = functionList(launch());
        waitForRows(list, offered.size() + 2);
        assertEquals(offered, titles(list));
    }

    @Test
    public void homeListInsertsItsBannerAdAtRowTwo() throws Exception {
        MainActivity home = launch();
        RecyclerView list = functionList(home);
        // The row count before the ad arrives; loading the ad adds exactly one row.
        int rows = list.getAdapter().getItemCount();
        waitForRows(list, rows + 1);
        // View type 3 at adapter position 2 marks the ad row in the home adapter.
        assertEquals(3, list.getAdapter().getItemViewType(2));
        // The ad row's R.id.ht container holds the AdView as its first child.
        ViewGroup container = list.getChildAt(2).findViewById(R.id.ht);
        assertTrue(container.getChildAt(0) instanceof AdView);
        // the row shows the loaded ad
        assertTrue(list.getChildAt(2).getHeight() > 0);
    }

    /** The banner strip's card at a position, as its adapter binds it (each card is as wide as the strip). */
    private static View card(RecyclerView banners, int position) {
        // Creates and binds a fresh holder of view type 0 instead of reading attached children, so
        // any position can be checked without scrolling the strip.
        RecyclerView.ViewHolder holder = banners.getAdapter().onCreateViewHolder(banners, 0);
        banners.getAdapter().onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View card) {
        return ((TextView) card.findViewById(R.id.v1)).getText().toString();
    }

    @Test
    public void bannersFromTheConfigShowAfterTheDailyCardAndOpenTheirScreens() throws Exception {
        MainActivity home = launch();
        RecyclerView banners = home.findViewById(R.id.home_banner);
        // Up to 1000 steps, each advancing the looper's clock by 10 ms, until card 1 shows the
        // config banner's text.
        for (int i = 0; i < 1000 && !text(card(banners, 1)).equals("Face tips of the week"); i++) {
            // the download's callbacks reach the main thread after a short delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Card 0 is the daily card. With no report in the session it shows the home_daily_none
        // string.
        assertEquals(home.getString(R.string.home_daily_none), text(card(banners, 0)));
        assertEquals("Face tips of the week", text(card(banners, 1)));
        assertEquals("Our blog", text(card(banners, 2)));
        // the strip goes round
        assertEquals(text(card(banners, 0)), text(card(banners, 3)));

        // A config banner's click opens WebViewActivity with the banner's address in the url
        // extra.
        card(banners, 1).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.example.com/face-tips", web.getStringExtra("url"));

        // Advances the clock one second so this click passes the click guard that the previous
        // click started.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        card(banners, 0).performClick();
        Intent daily = shadowOf(home).getNextStartedActivity();
        assertEquals(FaceCameraActivity.class.getName(), daily.getComponent().getClassName());
        // The daily card opens capture for the module that ReportTypes maps DAILY_FACE to,
        // compared by type.
        assertEquals(ReportTypes.moduleForType("DAILY_FACE").getType(),
                ((FunctionModule) daily.getSerializableExtra(FunctionModule.ACTION_KEY)).getType());
    }

    @Test
    public void anIntentBannerOpensItsUriWithTheQueryDecoded() {
        MainActivity home = launch();
        // handleAction reports true once it handles an intent-scheme action. The percent escapes
        // in the Uri parameter come back decoded in the started intent's data string.
        assertTrue(BannerDTO.handleAction(home,
                "intent:action=android.intent.action.VIEW?Uri=Shttps%3A%2F%2Fwww.example.com%2Fsearch%3Fq%3Dface%26page%3D2"));
        assertEquals("https://www.example.com/search?q=face&page=2", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
