/*
 * Drives face functions end to end against a StubServer. launchWithPhotos starts a module from a
 * blank host activity and plays the camera screen, clicking take and returning each photo as its
 * result. It then builds whichever detect activity the camera started. Uploads and server calls
 * run off the main thread, so waitForStart and waitForDialog alternate idling the main looper with
 * 10 ms sleeps, up to 1000 rounds, and return null if nothing shows. Each test gets a fresh server
 * and fresh screen state; afterwards the looper is drained so preloaded ads arrive before the
 * server stops.
 */
package com.hy.sfacer.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.hy.sfacer.FreshStart;
import com.hy.sfacer.R;
import com.hy.sfacer.common.network.model.PalmistryReport;
import com.hy.sfacer.common.network.model.FaceCompareDTO;
import com.hy.sfacer.common.network.model.EthnicityReport;
import com.hy.sfacer.activity.AnimalResultActivity;
import com.hy.sfacer.activity.BabyDetectActivity;
import com.hy.sfacer.activity.FaceBabyResultActivity;
import com.hy.sfacer.activity.LoveMatchDetectActivity;
import com.hy.sfacer.activity.LoveMatchResultActivity;
import com.hy.sfacer.activity.EthnicityResultActivity;
import com.hy.sfacer.activity.FaceCameraActivity;
import com.hy.sfacer.activity.FaceCompetitionResultActivity;
import com.hy.sfacer.activity.HandResultActivity;
import com.hy.sfacer.activity.PkDetectActivity;
import com.hy.sfacer.activity.SimpleDetectActivity;
import com.hy.sfacer.common.network.request.HandRequest;
import com.hy.sfacer.common.network.model.S3ImageInfo;
import com.hy.sfacer.dialog.common.AlertDialogFragment;
import com.hy.sfacer.module.face.function.AgeModule;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * A face function from its launch: the photo comes back from the camera, the detect screen
 * uploads it, finds the face, gets the report from the stand-in server and opens the result; and
 * the detect screen's dialogs when a step fails, the free quota is used up or the user backs out.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectFlowTest {

    /**
     * One server per test, so the requests it records start empty each time, as
     * palmPhotoGoesToTheHandReportWithoutAFaceDetect relies on.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start();
        // the two-photo screens of earlier tests would take this test's entrance-7 ad
        FreshStart.screens();
    }

    @After
    public void stopServer() throws Exception {
        // the ads the launches preloaded arrive, so no entrance is left loading for later tests
        shadowOf(Looper.getMainLooper()).idle();
        // Stopped only after the idle above, so ad loads still in flight are not cut off by a
        // missing server.
        server.stop();
    }

    /**
     * Writes an all-black PNG of the given size to a temp file: the tests use 640x480 and 480x640
     * for usable photos and 8x8 for one where no face is found.
     */
    private static Uri photo(int width, int height) throws Exception {
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /** The next screen of the app started (the camera and gallery intents have no component). */
    private static Intent nextScreen(Activity activity) {
        Intent next;
        // Each call takes intents off the shadow's started queue, so the component-less ones it
        // skips are consumed too; returns null once the queue is empty.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Runs the main looper until the activity starts another screen (the io work runs on its own). */
    private static Intent waitForStart(Activity activity) throws Exception {
        // 1000 rounds of 10 ms give the background work about ten seconds before the helper
        // returns null.
        for (int i = 0; i < 1000; i++) {
            // Idling first delivers whatever the io threads have posted back before the
            // started-intent check.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = nextScreen(activity);
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Runs the main looper until a dialog with the given message shows. */
    private static AlertDialogFragment waitForDialog(FragmentActivity activity, int message) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The fragments are scanned again every round because the dialog is added
            // asynchronously, possibly after other dialogs.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // The view check must come first: messageOf reads the message text from the
                // fragment's view, which is null until it is created.
                if (fragment instanceof AlertDialogFragment && fragment.getView() != null
                        && activity.getString(message).equals(messageOf((AlertDialogFragment) fragment))) {
                    return (AlertDialogFragment) fragment;
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static String messageOf(AlertDialogFragment dialog) {
        return ((TextView) dialog.getView().findViewById(R.id.alert_message)).getText().toString();
    }

    /** Launches the module from a host screen and answers the camera with the given photos. */
    private static Activity launchWithPhotos(int type, Uri... photos) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The module starts its camera screen from the host; the intent is read back to build that
        // screen.
        FunctionModule.fromType(type).launchWithSource(host, "test");
        Intent cameraIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(FaceCameraActivity.class.getName(), cameraIntent.getComponent().getClassName());
        FaceCameraActivity camera = Robolectric.buildActivity(FaceCameraActivity.class, cameraIntent).setup().get();
        for (Uri photo : photos) {
            // Each take click starts an intent for result; answering it with RESULT_OK and the
            // photo's uri supplies one photo, so two-photo modules loop twice.
            camera.findViewById(R.id.camera_take).performClick();
            ShadowActivity.IntentForResult request = shadowOf(camera).getNextStartedActivityForResult();
            shadowOf(camera).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(photo));
        }
        // After the last photo the camera finishes, having started the detect screen.
        assertTrue(camera.isFinishing());
        // nextScreen skips the capture intents, which have no component, leaving the detect
        // screen's intent.
        Intent detectIntent = nextScreen(camera);
        try {
            // Which detect activity opens depends on the module, so its class is loaded by name
            // from the intent's component.
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(detectIntent.getComponent().getClassName()), detectIntent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void photoFromTheCameraEndsOnTheModulesResult() throws Exception {
        Uri photo = photo(640, 480);
        // Type 10 builds EthnicityModule, whose detect screen is SimpleDetectActivity.
        Activity detect = launchWithPhotos(10, photo);
        assertEquals(SimpleDetectActivity.class, detect.getClass());

        Intent result = waitForStart(detect);
        assertNotNull(result);
        assertEquals(EthnicityResultActivity.class.getName(), result.getComponent().getClassName());
        // The detect screen finishes once it has started the result.
        assertTrue(detect.isFinishing());
        EthnicityReport report = (EthnicityReport) result.getSerializableExtra("report");
        // the same photo again gives the same scores
        EthnicityReport again = (EthnicityReport) waitForStart(launchWithPhotos(10, photo)).getSerializableExtra("report");
        assertEquals(report.asianScore, again.asianScore, 0);
        assertEquals(report.otherScore, again.otherScore, 0);
    }

    @Test
    public void twoPhotosOfThePkGoThroughTheTwoPhotoFlow() throws Exception {
        // Type 2 is the PK module: the camera is answered twice, once for each photo.
        Activity detect = launchWithPhotos(2, photo(640, 480), photo(480, 640));
        assertEquals(PkDetectActivity.class, detect.getClass());

        Intent result = waitForStart(detect);
        assertNotNull(result);
        assertEquals(FaceCompetitionResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getSerializableExtra("report") instanceof FaceCompareDTO);
        // the entrance-7 ad the launch preloaded
        assertTrue(((ViewGroup) detect.findViewById(R.id.pk_ad)).getChildAt(0) instanceof AdView);
    }

    /** Answers the gallery the screen opened with the given photo. */
    private static void answerGallery(Activity activity, Uri photo) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The screen picks photos through ACTION_GET_CONTENT; the idle afterwards lets it handle
        // the returned photo before the next click.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(photo));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loveMatchTakesHisAndHerPhotoThenShowsTheMatch() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 8 opens its detect screen directly, without the camera, and takes both photos
        // through the gallery.
        FunctionModule.fromType(8).launchWithSource(host, "test");
        Intent intent = nextScreen(host);
        assertEquals(LoveMatchDetectActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so the screen can be destroyed at the end.
        ActivityController<LoveMatchDetectActivity> controller = Robolectric.buildActivity(LoveMatchDetectActivity.class, intent).setup();
        Activity detect = controller.get();

        detect.findViewById(R.id.kh).performClick();
        answerGallery(detect, photo(640, 480));
        detect.findViewById(R.id.k0).performClick();
        answerGallery(detect, photo(480, 640));
        assertEquals(detect.getString(R.string.love_ready), ((TextView) detect.findViewById(R.id.xp)).getText().toString());
        detect.findViewById(R.id.xr).performClick();

        Intent result = waitForStart(detect);
        assertNotNull(result);
        assertEquals(LoveMatchResultActivity.class.getName(), result.getComponent().getClassName());
        AgeModule module = (AgeModule) result.getSerializableExtra(FunctionModule.ACTION_KEY);
        assertNotNull(module.getPartnerA());
        assertNotNull(module.getPartnerB());
        // leaving the finished screen takes its banner ad down, as the system would
        controller.destroy();
    }

    @Test
    public void babyForecastTakesBothParentsAndARace() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FunctionModule.fromType(3).launchWithSource(host, "test");
        // Type 3 also skips the camera and opens BabyDetectActivity.
        Activity detect = Robolectric.buildActivity(BabyDetectActivity.class, nextScreen(host)).setup().get();

        detect.findViewById(R.id.baby_father).performClick();
        answerGallery(detect, photo(640, 480));
        detect.findViewById(R.id.baby_mother).performClick();
        answerGallery(detect, photo(480, 640));
        // nothing goes before a race is picked
        detect.findViewById(R.id.baby_start).performClick();
        // Idled so a start that the click might have queued would have happened before the null
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextScreen(detect));
        RecyclerView races = detect.findViewById(R.id.baby_races);
        // Robolectric does not lay out the list here, so it is measured and laid out into a
        // 1000x2000 area to create the race rows that can be clicked.
        races.measure(0, 0);
        races.layout(0, 0, 1000, 2000);
        // The last laid-out race row is picked.
        races.getChildAt(races.getChildCount() - 1).performClick();
        detect.findViewById(R.id.baby_start).performClick();

        Intent result = waitForStart(detect);
        assertNotNull(result);
        assertEquals(FaceBabyResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(((ViewGroup) detect.findViewById(R.id.baby_ad)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void animalFaceIsPlacedOnTheDetectedFace() throws Exception {
        // Type 17 is the animal face module, which goes through the camera.
        Activity detect = launchWithPhotos(17, photo(640, 480));

        Intent result = waitForStart(detect);
        assertNotNull(result);
        assertEquals(AnimalResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen is built from the intent to check it draws an animal image once the
        // face is found.
        Activity screen = Robolectric.buildActivity(AnimalResultActivity.class, result).setup().get();
        assertNotNull(((android.widget.ImageView) screen.findViewById(R.id.animal_face)).getDrawable());
    }

    @Test
    public void palmPhotoGoesToTheHandReportWithoutAFaceDetect() throws Exception {
        // Type 12 is the palm module.
        Activity detect = launchWithPhotos(12, photo(640, 480));

        Intent result = waitForStart(detect);
        assertNotNull(result);
        assertEquals(HandResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getSerializableExtra("report") instanceof PalmistryReport);
        RecordedRequest request;
        // takeRequest with a zero timeout returns null once the recorded queue is empty, so the
        // loop checks every request this test sent.
        while ((request = server.getServer().takeRequest(0, TimeUnit.SECONDS)) != null) {
            assertFalse(request.getRequestLine(), request.getRequestLine().contains("face/detect"));
        }
    }

    @Test
    public void noFaceOffersRetryWhichLaunchesTheFunctionAgain() throws Exception {
        // The 8x8 photo yields no face, so the screen stops at a dialog instead of starting a
        // result.
        FragmentActivity detect = (FragmentActivity) launchWithPhotos(10, photo(8, 8));

        AlertDialogFragment dialog = waitForDialog(detect, R.string.ei);
        assertNotNull(dialog);
        // the no-face failure is sent with the function's type
        StringBuilder sent = new StringBuilder();
        // The statistics are written to the log under the StatisticsManager tag; ShadowLog keeps
        // them, and they are gathered into one text that is also the failure message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatisticsManager")) {
            sent.append(item.msg).append('\n');
        }
        assertTrue(sent.toString(), sent.toString().contains("1665||10||f000_face_identify_show"));
        // The positive button retries: the detect screen finishes and starts the camera again for
        // the same module type.
        dialog.getView().findViewById(R.id.alert_positive).performClick();
        assertTrue(detect.isFinishing());
        Intent again = nextScreen(detect);
        assertEquals(FaceCameraActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(10, ((FunctionModule) again.getSerializableExtra(FunctionModule.ACTION_KEY)).getType());
    }

    @Test
    public void usedUpFreeReportsOfferTheSubscription() throws Exception {
        // the free palm readings of the day go first
        FunctionModule module = FunctionModule.fromType(12);
        // One uploaded-image record feeds both direct requests; the same image is fine since only
        // the count of reports matters.
        S3ImageInfo image = new S3ImageInfo("image/hand/a.jpg", "e", 640, 480);
        for (int i = 0; i < 2; i++) {
            // requestFor returns an observable; blockingFirst waits for the server's answer, and
            // each of the two must succeed to use up a free reading.
            assertTrue(((com.hy.sfacer.common.network.result.ReportResult) module.requestFor(
                    new HandRequest(RuntimeEnvironment.getApplication(), image)).blockingFirst()).isSuccess());
        }
        FragmentActivity detect = (FragmentActivity) launchWithPhotos(12, photo(640, 480));

        // The next palm report is refused, and the screen shows this dialog instead of starting
        // the result.
        AlertDialogFragment dialog = waitForDialog(detect, R.string.ej);
        assertNotNull(dialog);
        // No result screen was started.
        assertNull(nextScreen(detect));
    }

    @Test
    public void backAsksFirstAndLeavingDeletesThePhoto() throws Exception {
        // a photo without a face: the screen stays, whatever the server answers meanwhile
        FragmentActivity detect = (FragmentActivity) launchWithPhotos(10, photo(8, 8));
        // The label of the module's first entry holds the photo's file path, checked before and
        // after leaving.
        String path = ((FunctionModule) detect.getIntent().getSerializableExtra(FunctionModule.ACTION_KEY)).getFirstEntry().getLabel();

        // Back does not leave at once: the screen first asks with a dialog and keeps the photo.
        detect.onBackPressed();
        AlertDialogFragment dialog = waitForDialog(detect, R.string.ep);
        assertNotNull(dialog);
        assertFalse(detect.isFinishing());
        assertTrue(new File(path).exists());
        // Confirming finishes the screen and deletes the photo file.
        dialog.getView().findViewById(R.id.alert_positive).performClick();
        assertTrue(detect.isFinishing());
        assertFalse(new File(path).exists());
        // the exit ad shows on the screen being left
        Dialog ad = ShadowDialog.getLatestDialog();
        assertSame(detect, ((ContextWrapper) ad.getContext()).getBaseContext());
        // The dialog's content view has the AdView as its first child.
        assertTrue(((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0) instanceof AdView);
    }
}
