/*
 * Robolectric tests that open each result screen from a report and check the text it shows and the
 * images it asks for. recordImageLoads installs a RecordingLoader, which notes each address before
 * handing the load on; restoreLoader puts a plain ImageLoader back. report blocks on a module's
 * request to get its report. open hands a report to the module's openResult from a bare host
 * activity and builds the screen the started intent names. shown joins the title, values and extra
 * texts, so the checks are substring tests. The last tests upload real photos and wait on the
 * image views to see which loads ended with a bitmap and which kept the placeholder.
 */
package com.hy.sfacer.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdView;
import com.hy.sfacer.FreshStart;
import com.hy.sfacer.R;
import com.hy.sfacer.UserSession;
import com.hy.sfacer.activity.AnimalResultActivity;
import com.hy.sfacer.activity.ExoticResultActivity;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.*;
import com.hy.sfacer.common.network.request.*;
import com.hy.sfacer.common.network.result.ReportResult;
import com.hy.sfacer.module.face.function.AnimalFaceModule;
import com.hy.sfacer.module.face.function.ExoticModule;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.subscribe.SubscribeHelper;
import com.hy.sfacer.stub.StubServer;
import com.hy.sfacer.utils.image.ImageLoader;
import com.hy.sfacer.utils.image.ImageLoaderManager;
import com.hy.sfacer.utils.s3.AmazonS3Utils;
import com.hy.sfacer.utils.s3.AmazonS3Utils.AmazonUploadInfo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import io.reactivex.observers.TestObserver;

/**
 * The result screens: each shows its report's texts, scores and images (asked of the app's image
 * loader), from the detect flow and from the history; the exotic merge, the answer book's questions
 * and answer, and the animal placed over the photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    /**
     * Static, so one server serves the whole class; it is started in startServer and stopped in
     * stopServer.
     */
    private static StubServer server;
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty address list;
     * the table test also clears it between screens.
     */
    private final RecordingLoader loader = new RecordingLoader();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Image infos built by hand with fixed keys and sizes, not uploaded; the tests pass them into
     * requests.
     */
    private final S3ImageInfo me = new S3ImageInfo("image/me.jpg", "e1", 640, 480);
    private final S3ImageInfo other = new S3ImageInfo("image/other.jpg", "e2", 480, 640);

    /** The app's loader, noting each address it is asked for. */
    static class RecordingLoader extends ImageLoader {
        /**
         * Kept in call order, and tests compare them with expected lists in that order.
         */
        final List<String> urls = new ArrayList<>();

        @Override
        public void load(Context context, String url, RequestOptions options, ImageView target) {
            urls.add(url);
            // Passed on to the real loader so the screen still gets its image.
            super.load(context, url, options, target);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    public void recordImageLoads() {
        // Installed through ImageLoaderManager before each test so that every load a screen makes
        // is recorded.
        ImageLoaderManager.getInstance().setImageLoader(loader);
    }

    @After
    public void restoreLoader() {
        // A fresh plain ImageLoader replaces the recorder so that it does not outlive the test.
        ImageLoaderManager.getInstance().setImageLoader(new ImageLoader());
    }

    private static BaseDTO report(int type, BaseRequest request) {
        // Blocks until the module's request observable emits, then casts that first result to
        // ReportResult. A module whose request yields another result type throws
        // ClassCastException here.
        return ((ReportResult) FunctionModule.fromType(type).requestFor(request).blockingFirst()).getReport();
    }

    /** Opens the module's result as the detect flow (position 0) or the history (1) does. */
    private static Activity open(FunctionModule module, BaseDTO report, int position) throws Exception {
        // A bare Activity that is only created; it is enough to start the result screen from and
        // to record the intent.
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        module.openResult(host, report, position);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The module builds the intent, so the screen's class is whatever the module chose. It is
        // set up with that intent so it reads the report the module put in.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String shown(Activity screen) {
        // The three texts are joined by newlines so a test can require the title on the first line
        // and find any value by substring.
        return text(screen, R.id.result_title) + "\n" + text(screen, R.id.result_values) + "\n" + text(screen, R.id.result_extra);
    }

    private static String f(double value) {
        // One decimal place, with Locale.US so the separator is always a dot; for example 3.14159
        // gives "3.1".
        return String.format(Locale.US, "%.1f", value);
    }

    /** Runs the main looper until the condition holds (the requests run on io threads). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 500 polls, 10 ms apart. The assertion after the loop fails if the condition
        // never held.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    @Test
    public void eachScreenShowsItsReportsTextsScoresAndImages() throws Exception {
        // One empty FaceRect stands for every face box in the requests below.
        FaceRect rect = new FaceRect();
        FaceReportDetail daily = (FaceReportDetail) report(1, new DailyFaceReportRequest(context, me, rect, "M"));
        FaceCompareDTO pk = (FaceCompareDTO) report(2, new CompetitionRequest(context, me, rect, other, rect));
        BabyPredictionDTO baby = (BabyPredictionDTO) report(3, new ChildForecastRequest(context, "F", 0, me, rect, other, rect));
        AgeEstimateDTO old = (AgeEstimateDTO) report(4, new AgeForecastRequest(context, me, rect, 30, 60, "M", 0, true));
        EmotionReportDTO emotion = (EmotionReportDTO) report(5, new ImageRequest(context, me));
        EmotionPersonDTO person = emotion.emotionPersons.get(0);
        CelebrityReportDTO star = (CelebrityReportDTO) report(6, new GenderFaceRequest(context, "F", me));
        LoveCompatibilityV2DTO love = (LoveCompatibilityV2DTO) report(8, new CoupleRequest(context, me, other));
        SmileTestReportDTO smile = (SmileTestReportDTO) report(9, new ImageRequest(context, me));
        EthnicityReport ethnicity = (EthnicityReport) report(10, new GenderImageRequest(context, "M", me));
        HandLine hand = ((PalmistryReport) report(12, new HandRequest(context, me))).getHands().get(0);
        // Each row holds a type code, its report, the texts the screen must contain, and the exact
        // image addresses it must ask for, in order. Types 12 and 16 use reports built here.
        Object[][] screens = {
                {1, daily, new String[]{daily.userName, f(daily.beautyScore), daily.faceOverview.summary, f(daily.faceOverview.skinScore),
                        daily.fortuneForecast.summary, daily.fortuneForecast.subItems.get(0).tips, daily.suitAndTaboo.suit.get(1),
                        daily.suitAndTaboo.taboo.get(0)}, new String[]{daily.avatarUrl}},
                {2, pk, new String[]{f(pk.currentUser.finalScore), f(pk.currentUser.eyesScore), f(pk.competitor.finalScore), f(pk.competitor.shapeScore)},
                        new String[]{pk.currentUser.imgUrl, pk.competitor.imgUrl}},
                {3, baby, new String[]{"M".equals(baby.gender) ? "Boy" : "Girl"}, new String[]{baby.fatherImageUrl, baby.motherImageUrl, baby.babyImageUrl}},
                {4, old, new String[]{"Age 30, then 60"}, new String[]{old.authorImageUrl, old.oldImageUrl}},
                {5, emotion, new String[]{person.maxEmotion, person.suggestion, String.format(Locale.US, "happiness %.0f%%", person.happinessScore * 100)},
                        new String[]{emotion.authorImageUrl}},
                {6, star, new String[]{star.name, star.similarDegree + "%", star.profession, star.describe}, new String[]{star.userImage, star.celebrityImage}},
                {8, love, new String[]{String.valueOf(love.score), love.content}, new String[]{love.manImage, love.femaleImage}},
                {9, smile, new String[]{smile.evaluation, "Smile " + smile.faces.get(0).score}, new String[]{smile.imgUrl, smile.faces.get(0).icon}},
                {10, ethnicity, new String[]{"Asian " + f(ethnicity.asianScore), "Other " + f(ethnicity.otherScore)}, new String[]{ethnicity.authorImageUrl}},
                {12, new PalmistryReport(Collections.singletonList(hand)), new String[]{hand.handLine, f(hand.score), hand.contents.get(0)}, new String[0]},
                {16, new YouthLookReport("Ten years younger"), new String[]{"Ten years younger"}, new String[0]}};
        for (Object[] row : screens) {
            // Cleared for each screen so the comparison below sees only that screen's loads.
            loader.urls.clear();
            FunctionModule module = FunctionModule.fromType((Integer) row[0]);
            // Only reports that carry a module name are checked against ReportTypes; the reports
            // built by hand may carry none.
            if (((BaseDTO) row[1]).module != null) {
                // the report names the module that opens it
                assertEquals(module.getClass(), ReportTypes.moduleForType(((BaseDTO) row[1]).module).getClass());
            }
            Activity screen = open(module, (BaseDTO) row[1], 0);
            String shown = shown(screen);
            // The first line of shown must be the module's title, with the newline included so
            // that a longer title cannot match.
            assertTrue(shown, shown.startsWith(module.getTitle() + "\n"));
            for (String value : (String[]) row[2]) {
                assertTrue(value + " not in " + shown, shown.contains(value));
            }
            // The title is the failure message. The list must match exactly, so a row with an
            // empty array requires that the screen make no loads at all.
            assertEquals(module.getTitle(), Arrays.asList((String[]) row[3]), loader.urls);
            // Only screens that made loads are checked for the placeholder.
            if (loader.urls.size() > 0) {
                // the placeholder shows while the image loads
                assertNotNull(((ImageView) screen.findViewById(R.id.result_image_a)).getDrawable());
            }
        }
        // the daily report is the user's latest
        assertTrue(UserSession.getInstance().isLoggedIn());
        // Several reports were requested after the daily one, yet the session's report is still
        // DAILY_FACE.
        assertEquals("DAILY_FACE", UserSession.getInstance().getReport().module);
    }

    @Test
    public void resultScreenShowsItsAdExceptToASubscriber() throws Exception {
        // result screens of earlier tests would take this screen's ad
        FreshStart.screens();
        // Type 16 opens from a YouthLookReport built here, with no server request.
        Activity screen = open(FunctionModule.fromType(16), new YouthLookReport("Younger"), 0);
        shadowOf(Looper.getMainLooper()).idle();
        // For a non-subscriber the AdView is the first child of R.id.result_ad.
        assertTrue(((ViewGroup) screen.findViewById(R.id.result_ad)).getChildAt(0) instanceof AdView);

        // The subscription flag lives in a shared singleton, so the finally block resets it and
        // later tests run unsubscribed even if the check fails.
        SubscribeHelper.getInstance().setSubscribed(true);
        try {
            Activity paid = open(FunctionModule.fromType(16), new YouthLookReport("Younger"), 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, ((ViewGroup) paid.findViewById(R.id.result_ad)).getChildCount());
        } finally {
            SubscribeHelper.getInstance().setSubscribed(false);
        }
    }

    @Test
    public void aSavedReportOpensFromTheHistory() throws Exception {
        FaceReportDetail made = (FaceReportDetail) report(1, new DailyFaceReportRequest(context, me, new FaceRect(), "F"));
        // Fetched from the server by module and id, the saved report then opens as the history
        // opens it, at position 1.
        BaseDTO saved = ServiceLocator.getFaceApi().downloadReport(new ReportRequest(context, made.module, made.reportId)).blockingFirst().getReport();

        Activity screen = open(ReportTypes.moduleForType(saved.module), saved, 1);
        assertTrue(shown(screen).contains(made.fortuneForecast.summary));
        // As in the daily row of the table, the screen asks only for the avatar.
        assertEquals(Collections.singletonList(made.avatarUrl), loader.urls);
    }

    @Test
    public void exoticLooksMergesTheFaceIntoTheChosenTemplate() throws Exception {
        GroupListRequest request = new GroupListRequest(context);
        // The group name asks type 13 for the exotic templates.
        request.setGroup("exotic");
        ExoticLooksReport report = (ExoticLooksReport) report(13, request);
        // The second template of the first entry becomes the chosen one through setSubTemplateId
        // below.
        TemplateDTO second = report.getHandInfos().get(0).moduleTemplates.get(1);
        // what the detect screen hands on with the templates: the uploaded face and its box
        report.setReportType(me);
        report.setFace(new FaceRect());
        ExoticModule module = (ExoticModule) FunctionModule.fromType(13);
        // The template is chosen by name, and the screen reports it as "exotic: " followed by that
        // name.
        module.setSubTemplateId(second.name);

        Activity screen = open(module, report, 0);
        assertTrue(shown(screen).contains("exotic: " + second.name));
        // Two loads are expected: the chosen template's address first, then a merge address
        // starting with the prefix asserted below.
        waitFor(() -> loader.urls.size() == 2);
        assertEquals(second.templateUrl, loader.urls.get(0));
        assertTrue(loader.urls.get(1), loader.urls.get(1).startsWith("http://cdn.example/merge?"));
    }

    @Test
    public void answerBookListsTheHotQuestionsAndAnswersAQuestion() throws Exception {
        // opened without a list, the book asks for it
        Activity screen = open(FunctionModule.fromType(14), null, 0);
        waitFor(() -> text(screen, R.id.result_values).contains("Should I move?"));

        // Asking fills the extra text with three lines; the first must be one of the listed
        // questions.
        screen.findViewById(R.id.result_action).performClick();
        waitFor(() -> !text(screen, R.id.result_extra).isEmpty());
        String[] answer = text(screen, R.id.result_extra).split("\n");
        assertEquals(3, answer.length);
        assertTrue(text(screen, R.id.result_values).contains(answer[0]));
    }

    @Test
    public void animalIsPlacedOverThePhotoByTheModulesScaleOffsetAndCrop() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        // A 200 by 100 photo. The marker gets the same two numbers as its position and the photo's
        // path as its label.
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", photo);
        FunctionModule.FunctionMarker entry = new FunctionModule.FunctionMarker();
        entry.setPosition(200, 100);
        entry.setLabel(photo.getPath());
        // FunctionModule.create builds type 17 from the marker list. The cast fails if it builds
        // another module.
        AnimalFaceModule module = (AnimalFaceModule) FunctionModule.create(17, context, Collections.singletonList(entry));
        module.setScale(0.5f);
        module.setOffset(10f, 20f);
        module.setCrop(1.5f, 3f);
        module.setMode(2);
        FaceInfo face = new FaceInfo();
        face.gender = "F";
        face.age = "31";

        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        // The screen is built from the intent AnimalResultActivity.createIntent makes from the
        // module, the face and position 0.
        Activity screen = Robolectric.buildActivity(AnimalResultActivity.class, AnimalResultActivity.createIntent(host, module, face, 0)).setup().get();
        assertEquals("Gender F, age 31", text(screen, R.id.result_values));
        // Each 3x3 image matrix is copied into nine floats, indexed by the Matrix constants.
        float[] animal = new float[9], shot = new float[9];
        ((ImageView) screen.findViewById(R.id.animal_face)).getImageMatrix().getValues(animal);
        ((ImageView) screen.findViewById(R.id.animal_photo)).getImageMatrix().getValues(shot);
        // The animal view's matrix carries the module's 0.5 scale and its 10, 20 offset; the photo
        // view's carries the crop factors 1.5 and 3 as its x and y scales.
        assertEquals(0.5f, animal[Matrix.MSCALE_X], 0.001f);
        assertEquals(10f, animal[Matrix.MTRANS_X], 0.001f);
        assertEquals(20f, animal[Matrix.MTRANS_Y], 0.001f);
        assertEquals(1.5f, shot[Matrix.MSCALE_X], 0.001f);
        assertEquals(3f, shot[Matrix.MSCALE_Y], 0.001f);
    }

    /** Uploads one photo of each colour (320x240, then 240x320) through the app's uploader. */
    private static S3ImageInfo[] upload(Color... colours) throws Exception {
        AmazonUploadInfo[] infos = new AmazonUploadInfo[colours.length];
        for (int i = 0; i < colours.length; i++) {
            // Sizes step by 80 for each index: index 0 is 320 by 240 and index 1 is 240 by 320; a
            // third colour would give 160 by 400.
            BufferedImage image = new BufferedImage(320 - 80 * i, 240 + 80 * i, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(colours[i]);
            // A solid fill in a different colour for each photo, so the pictures merged from them
            // can differ.
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            File photo = File.createTempFile("photo", ".png");
            ImageIO.write(image, "png", photo);
            infos[i] = new AmazonUploadInfo(image.getWidth(), image.getHeight(), photo.getPath(), 2);
        }
        TestObserver<AmazonUploadInfo[]> upload = AmazonS3Utils.uploadImages(RuntimeEnvironment.getApplication(), infos).test();
        // The uploader emits one array covering every photo, in the order given.
        waitFor(() -> upload.valueCount() == 1);
        S3ImageInfo[] out = new S3ImageInfo[colours.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = upload.values().get(0)[i].getS3Info();
        }
        return out;
    }

    /** What the image view shows once its load has ended: the fetched bitmap, or null when it kept the placeholder. */
    private static Bitmap shownWhenLoaded(Activity screen, int id) throws Exception {
        ImageView view = screen.findViewById(id);
        // A new BitmapImageViewTarget on the view reads the Glide request stored on it. Waiting
        // until one exists and is no longer running covers both a finished and a failed load.
        waitFor(() -> new BitmapImageViewTarget(view).getRequest() != null && !new BitmapImageViewTarget(view).getRequest().isRunning());
        // Anything other than a BitmapDrawable, such as the placeholder, yields null.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /** The picture at the address, fetched whole through the app's image loader. */
    private Bitmap served(String url) throws Exception {
        Bitmap[] got = new Bitmap[1];
        // A CustomTarget receives the bitmap directly instead of a view, so the picture arrives
        // without being fitted to a view.
        ImageLoaderManager.getInstance().load(context, url, null, new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                got[0] = resource;
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        // Waits until onResourceReady has stored the bitmap; waitFor fails the test if that never
        // happens.
        waitFor(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void screensShowTheUploadedPhotosAndThePicturesMadeFromThem() throws Exception {
        // A red 320 by 240 photo, then a blue 240 by 320 one.
        S3ImageInfo[] photos = upload(Color.RED, Color.BLUE);
        FaceRect rect = new FaceRect();
        AgeEstimateDTO old = (AgeEstimateDTO) report(4, new AgeForecastRequest(context, photos[0], rect, 30, 60, "M", 0, true));
        BabyPredictionDTO baby = (BabyPredictionDTO) report(3, new ChildForecastRequest(context, "F", 0, photos[0], rect, photos[1], rect));
        CelebrityReportDTO star = (CelebrityReportDTO) report(6, new GenderFaceRequest(context, "F", photos[0]));
        GroupListRequest request = new GroupListRequest(context);
        request.setGroup("exotic");
        ExoticLooksReport exotic = (ExoticLooksReport) report(13, request);
        exotic.setFace(rect);
        // the photo and the aged face, both parents and the baby, the photo and the star, the template and the merge
        int[] images = {R.id.result_image_a, R.id.result_image_b, R.id.result_image_c};
        // Each row holds a type, its report, and how many of the three image views must end with a
        // bitmap. Exotic appears twice so that each photo is merged once.
        Object[][] screens = {{4, old, 2}, {3, baby, 3}, {6, star, 2}, {13, exotic, 2}, {13, exotic, 2}};
        List<Bitmap> merged = new ArrayList<>();
        for (Object[] row : screens) {
            // the first exotic screen merges the first photo, the second the other
            exotic.setReportType(photos[merged.size()]);
            Activity screen = open(FunctionModule.fromType((Integer) row[0]), (BaseDTO) row[1], 0);
            for (int i = 0; i < (Integer) row[2]; i++) {
                assertNotNull(row[0] + " image " + i, shownWhenLoaded(screen, images[i]));
            }
            if (screen instanceof ExoticResultActivity) {
                // The last address the loader was asked for is the merge, fetched whole so that
                // its pixels can be compared.
                merged.add(served(loader.urls.get(loader.urls.size() - 1)));
            }
        }
        // the other photo merges into another picture, of the template's size
        assertEquals(exotic.getHandInfos().get(0).moduleTemplates.get(0).templateWidth, merged.get(0).getWidth());
        // sameAs compares pixels, so the red and blue photos must give different merges.
        assertFalse(merged.get(0).sameAs(merged.get(1)));

        // a picture the host does not hold leaves the placeholder
        star.celebrityImage = star.celebrityImage.replaceFirst("[^/]*$", "Nobody.jpg");
        Activity screen = open(FunctionModule.fromType(6), star, 0);
        // The user's photo still loads. The star's view ends with no bitmap, yet it still holds a
        // drawable, the placeholder.
        assertNotNull(shownWhenLoaded(screen, R.id.result_image_a));
        assertNull(shownWhenLoaded(screen, R.id.result_image_b));
        assertNotNull(((ImageView) screen.findViewById(R.id.result_image_b)).getDrawable());
    }
}
