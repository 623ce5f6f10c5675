/*
 * Runs FaceReportListActivity against a StubServer holding reports made through the app's own
 * upload and FaceApi calls. Helpers upload a generated photo, create reports while temporarily
 * subscribed, open the history and wait until the adapter reaches an expected size. List work
 * comes back through the main looper, so the waits idle it between 10 ms sleeps, up to 500 rounds.
 * Each test starts its own server and resets the subscription singletons; tearDown sets the user
 * back to unpaid.
 */
package com.hy.sfacer.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cs.bd.subscribe.billing.BillingManager;
import com.google.gson.Gson;
import com.hy.sfacer.R;
import com.hy.sfacer.FreshStart;
import com.hy.sfacer.activity.EthnicityResultActivity;
import com.hy.sfacer.activity.FaceReportListActivity;
import com.hy.sfacer.activity.FaceSubscribeActivity;
import com.hy.sfacer.activity.SmileResultActivity;
import com.hy.sfacer.activity.adapter.ReportAdapter;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.ReportRecord;
import com.hy.sfacer.common.network.model.S3ImageInfo;
import com.hy.sfacer.common.network.model.SmileTestReportDTO;
import com.hy.sfacer.common.network.request.GenderImageRequest;
import com.hy.sfacer.common.network.request.ImageRequest;
import com.hy.sfacer.common.network.request.ModuleRequest;
import com.hy.sfacer.module.subscribe.SubscribeHelper;
import com.hy.sfacer.stub.StubServer;
import com.hy.sfacer.utils.s3.AmazonS3Utils;
import com.hy.sfacer.utils.s3.AmazonS3Utils.AmazonUploadInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import io.reactivex.observers.TestObserver;

/**
 * The report history against the stand-in server: the user's reports listed under a date header
 * and paged on, opened (subscribers) or offered the subscription (others), and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportHistoryTest {

    /**
     * A new server per test, so each history starts empty, as openHistory(0) relies on.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start();
        // a new process: the subscription singletons start empty, the user unpaid
        FreshStart.subscriptions();
    }

    @After
    public void tearDown() throws Exception {
        // Tests set the shared SubscribeHelper to subscribed; this resets it for later tests.
        SubscribeHelper.getInstance().setSubscribed(false);
        server.stop();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Uploads a photo as the app does. */
    private static S3ImageInfo upload() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB), "png", photo);
        // test() subscribes to the upload; the loop waits until it has emitted its single array of
        // results.
        TestObserver<AmazonUploadInfo[]> upload = AmazonS3Utils.uploadImages(context(),
                new AmazonUploadInfo[]{new AmazonUploadInfo(320, 320, photo.getPath(), 2)}).test();
        for (int i = 0; i < 500 && upload.valueCount() == 0; i++) {
            idle();
            Thread.sleep(10);
        }
        // The first uploaded entry's S3 info is what report requests take as their image.
        return upload.values().get(0)[0].getS3Info();
    }

    /** Makes smile reports of one photo on the server (as a subscriber, so no daily limit). */
    private static List<SmileTestReportDTO> makeReports(int count) throws Exception {
        S3ImageInfo image = upload();
        // The earlier state is saved so a test that starts unpaid is unpaid again afterwards.
        boolean subscribed = SubscribeHelper.getInstance().isSubscribed();
        SubscribeHelper.getInstance().setSubscribed(true);
        List<SmileTestReportDTO> made = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            made.add(ServiceLocator.getFaceApi().generateSmileReport(new ImageRequest(context(), image)).blockingFirst().getReport());
        }
        SubscribeHelper.getInstance().setSubscribed(subscribed);
        return made;
    }

    /** Opens the history and waits until it holds the given number of rows (headers included). */
    private static RecyclerView openHistory(int rows) throws Exception {
        FaceReportListActivity activity = Robolectric.buildActivity(FaceReportListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.report_list);
        waitForRows(list, rows);
        return list;
    }

    private static void waitForRows(RecyclerView list, int rows) throws Exception {
        // The adapter holds one item beyond the given rows, and countHeaders skips that last item,
        // so the expected count is rows + 1.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() != rows + 1; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(rows + 1, list.getAdapter().getItemCount());
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and idling bind a view holder for the position;
        // findViewHolderForAdapterPosition returns null for positions not laid out.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Intent waitForStart(android.app.Activity activity) throws Exception {
        for (int i = 0; i < 500; i++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Lets the click guard's half second pass. */
    private static void nextClick() {
        // Moves the looper's clock 600 ms, past the half second within which a second click would
        // be ignored.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
    }

    @Test
    public void listsReportsUnderTheirDayAndPagesOn() throws Exception {
        // Eleven reports: one more than the first page of ten.
        List<SmileTestReportDTO> made = makeReports(11);
        // Eleven rows: the header and the first ten reports.
        RecyclerView list = openHistory(11);
        // the first page: today's header, then the newest ten
        View header = row(list, 0);
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date()), text(header, R.id.wc));
        View first = row(list, 1);
        assertEquals("Smile Test", text(first, R.id.y_));
        // The newest report, made last at index 10, is listed first.
        assertEquals(String.valueOf(made.get(10).faces.get(0).score), text(first, R.id.vw));
        // its thumbnail is the uploaded photo
        ImageView thumbnail = first.findViewById(R.id.ju);
        for (int i = 0; i < 500 && !(thumbnail.getDrawable() instanceof BitmapDrawable); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(thumbnail.getDrawable() instanceof BitmapDrawable);

        // the end of the list comes into view: the last report joins today's header
        row(list, 11);
        waitForRows(list, 12);
        // The eleventh report is from the same day, so it adds no header.
        assertEquals(1, countHeaders(list));
        View last = row(list, 11);
        assertEquals("Smile Test", text(last, R.id.y_));
    }

    private static int countHeaders(RecyclerView list) {
        int headers = 0;
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            // View type 1 is taken as a header row.
            headers += list.getAdapter().getItemViewType(i) == 1 ? 1 : 0;
        }
        return headers;
    }

    @Test
    public void openingAReportOffersTheSubscriptionUntilBoughtThenShowsIt() throws Exception {
        // The user is unpaid here: makeReports restores the state it found.
        SmileTestReportDTO report = makeReports(1).get(0);
        RecyclerView list = openHistory(2);
        android.app.Activity history = (android.app.Activity) list.getContext();

        // An unpaid click starts the subscription page instead of the report.
        row(list, 1).performClick();
        Intent offer = shadowOf(history).getNextStartedActivity();
        assertEquals(FaceSubscribeActivity.class.getName(), offer.getComponent().getClassName());

        ActivityController<FaceSubscribeActivity> page = Robolectric.buildActivity(FaceSubscribeActivity.class, offer).setup();
        page.get().findViewById(R.id.subscribe_confirm).performClick();
        idle();
        // Completes the purchase started by the confirm click as successful; the idle after it
        // lets the subscribed state arrive before the check.
        assertTrue(BillingManager.finishPurchaseFlow(true));
        idle();
        assertTrue(SubscribeHelper.getInstance().isSubscribed());

        // Without it the second click, within half a second of the first, would be ignored.
        nextClick();
        row(list, 1).performClick();
        Intent result = waitForStart(history);
        assertNotNull(result);
        assertEquals(SmileResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(report.getReportId(), ((SmileTestReportDTO) result.getSerializableExtra("report")).getReportId());
        // The position extra is the clicked adapter position, 1 being the first report under the
        // header.
        assertEquals(1, result.getIntExtra("position", -1));
    }

    @Test
    public void ethnicityRowShowsThePercentOfItsResult() throws Exception {
        // Subscribed from the start, so the row opens its report directly.
        SubscribeHelper.getInstance().setSubscribed(true);
        ServiceLocator.getFaceApi().generateEthnicityReport(new GenderImageRequest(context(), "M", upload())).blockingFirst();
        RecyclerView list = openHistory(2);
        // The row's label ends in a fullwidth colon and a space, stripped so it matches the result
        // screen's "label percent" text.
        String label = text(row(list, 1), R.id.vv).replace("\uff1a ", ""), percent = text(row(list, 1), R.id.vw);
        row(list, 1).performClick();
        Intent result = waitForStart((android.app.Activity) list.getContext());
        android.app.Activity screen = Robolectric.buildActivity(EthnicityResultActivity.class, result).setup().get();
        assertTrue(text(screen.getWindow().getDecorView(), R.id.result_values).contains(label + " " + percent));
    }

    @Test
    public void dailyRowShowsAShortBeautyScoreWhole() throws Exception {
        // An empty history whose adapter list is then replaced by hand with one DAILY_FACE record
        // carrying beauty_score "90".
        RecyclerView list = openHistory(0);
        ReportRecord daily = new Gson().fromJson("{\"report_id\":\"daily_face-1\",\"module\":\"DAILY_FACE\",\"img\":\"\","
                + "\"create_time\":1,\"attach_info\":{\"beauty_score\":\"90\"}}", ReportRecord.class);
        ((ReportAdapter) list.getAdapter()).setReports(new ArrayList<>(Collections.singletonList(daily)));
        list.getAdapter().notifyDataSetChanged();
        // setReports adds no header, so position 0 is the record itself, and its score is shown as
        // the whole 90.
        assertEquals("90", text(row(list, 0), R.id.vw));
    }

    @Test
    public void longPressDeletesTheReportAndItsLoneHeader() throws Exception {
        List<SmileTestReportDTO> made = makeReports(2);
        RecyclerView list = openHistory(3);
        FaceReportListActivity history = (FaceReportListActivity) list.getContext();
        View delete = history.findViewById(R.id.report_delete);

        // A long press enters delete mode and shows the delete button; back then leaves that mode
        // instead of finishing the screen.
        row(list, 1).performLongClick();
        assertEquals(View.VISIBLE, delete.getVisibility());
        history.onBackPressed();
        assertEquals(View.GONE, delete.getVisibility());
        assertFalse(history.isFinishing());

        row(list, 1).performLongClick();
        // Deleting one of two reports leaves the header and one report.
        delete.performClick();
        waitForRows(list, 2);
        assertEquals(1, countHeaders(list));
        row(list, 1).performLongClick();
        // Deleting the last report also removes its header, leaving no rows, and delete mode ends.
        delete.performClick();
        waitForRows(list, 0);
        assertEquals(View.GONE, delete.getVisibility());
        // The server's first page of ten is empty, so the deletions reached the server, not just
        // the list.
        assertTrue(ServiceLocator.getFaceApi().listReports(new ModuleRequest(context()), 1, 10).blockingFirst().getReports().isEmpty());
        assertEquals(2, made.size());
    }
}
