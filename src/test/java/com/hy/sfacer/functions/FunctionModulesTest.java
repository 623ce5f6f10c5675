package com.hy.sfacer.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.hy.sfacer.FreshStart;
import com.hy.sfacer.R;
import com.hy.sfacer.UserSession;
import com.hy.sfacer.activity.AnswerBookActivity;
import com.hy.sfacer.activity.CelebrityResultActivity;
import com.hy.sfacer.activity.EmotionResultActivity;
import com.hy.sfacer.activity.FaceBabyResultActivity;
import com.hy.sfacer.activity.FaceCompetitionResultActivity;
import com.hy.sfacer.activity.FaceOldResultActivity;
import com.hy.sfacer.activity.FaceResultActivity;
import com.hy.sfacer.activity.LoveMatchResultActivity;
import com.hy.sfacer.activity.SmileResultActivity;
import com.hy.sfacer.common.init.FaceConfig;
import com.hy.sfacer.common.network.model.BaseDTO;
import com.hy.sfacer.common.network.model.FaceRect;
import com.hy.sfacer.common.network.model.ReportTypes;
import com.hy.sfacer.common.network.model.S3ImageInfo;
import com.hy.sfacer.common.network.model.TitleListDTO;
import com.hy.sfacer.common.network.request.AgeForecastRequest;
import com.hy.sfacer.common.network.request.BaseRequest;
import com.hy.sfacer.common.network.request.ChildForecastRequest;
import com.hy.sfacer.common.network.request.CompetitionRequest;
import com.hy.sfacer.common.network.request.CoupleRequest;
import com.hy.sfacer.common.network.request.DailyFaceReportRequest;
import com.hy.sfacer.common.network.request.GenderFaceRequest;
import com.hy.sfacer.common.network.request.ImageRequest;
import com.hy.sfacer.common.network.request.PlainRequest;
import com.hy.sfacer.common.network.result.ReportResult;
import com.hy.sfacer.module.face.function.*;
import com.hy.sfacer.stub.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The face functions: which module each type code builds, and each module's report request (to the
 * stand-in server) and result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionModulesTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void eachCodeAndReportTypeBuildsItsModule() {
        Object[][] expected = {
                {1, "DAILY_FACE", GenderModule.class}, {2, "APPEARANCE_PK", PkModule.class},
                {3, "BABY_FORECAST", LoveModule.class}, {4, "OLD_FORECAST", CoupleModule.class},
                {5, "EMOTION_FORECAST", SmileModule.class}, {6, "CELEBRITY_SIMILARITY", DailyFaceModule.class},
                {7, null, PrincipleModule.class}, {8, "LOVE_COMPATIBILITY_V2", AgeModule.class},
                {9, "SMILE_TEST", ReversedAgeModule.class}, {10, "ETHNICITY_FORECAST", EthnicityModule.class},
                {12, "CONSTELLATION_PALMISTRY", HandModule.class}, {13, "EXOTIC_LOOKS", ExoticModule.class},
                {14, "ANSWER_BOOK", HandwritingModule.class}, {15, "AGING_TOGETHER", AgingTogetherModule.class},
                {16, "YOUTH_LOOK", AnimalModule.class}, {17, "ANIMAL_FACE", AnimalFaceModule.class}};
        for (Object[] row : expected) {
            FunctionModule module = FunctionModule.fromType((Integer) row[0]);
            assertEquals(row[2], module.getClass());
            assertEquals(row[0], module.getType());
            if (row[1] != null) {
                assertEquals(row[2], ReportTypes.moduleForType((String) row[1]).getClass());
            }
        }
        // code 7 has no title; 11 and unknown report types share the one empty module
        assertEquals(null, FunctionModule.fromType(7).getTitle());
        assertSame(FunctionModule.fromType(11), ReportTypes.moduleForType("NO_SUCH_REPORT"));
        assertEquals(EmptyModule.class, FunctionModule.fromType(11).getClass());
    }

    @Test
    public void eachModuleRequestsItsReportAndOpensItsScreenWithIt() {
        Context context = RuntimeEnvironment.getApplication();
        S3ImageInfo me = new S3ImageInfo("image/me.jpg", "e1", 640, 480);
        S3ImageInfo other = new S3ImageInfo("image/other.jpg", "e2", 480, 640);
        FaceRect rect = new FaceRect();
        Object[][] functions = {
                {1, new DailyFaceReportRequest(context, me, rect, "M"), FaceResultActivity.class},
                {2, new CompetitionRequest(context, me, rect, other, rect), FaceCompetitionResultActivity.class},
                {3, new ChildForecastRequest(context, "F", 0, me, rect, other, rect), FaceBabyResultActivity.class},
                {4, new AgeForecastRequest(context, me, rect, 30, 60, "M", 0, true), FaceOldResultActivity.class},
                {5, new ImageRequest(context, me), EmotionResultActivity.class},
                {6, new GenderFaceRequest(context, "F", me), CelebrityResultActivity.class},
                {8, new CoupleRequest(context, me, other), LoveMatchResultActivity.class},
                {9, new ImageRequest(context, me), SmileResultActivity.class},
                {14, new PlainRequest(context), AnswerBookActivity.class}};
        for (Object[] function : functions) {
            FunctionModule module = FunctionModule.fromType((Integer) function[0]);
            ReportResult result = (ReportResult) module.requestFor((BaseRequest) function[1]).blockingFirst();
            assertTrue(module.getTitle(), result.isSuccess());
            BaseDTO report = result.getReport();
            if (!(report instanceof TitleListDTO)) {
                assertEquals(module.getClass(), ReportTypes.moduleForType(report.module).getClass());
            }

            Activity activity = Robolectric.buildActivity(Activity.class).create().get();
            module.openResult(activity, report, 0);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) function[2]).getName(), intent.getComponent().getClassName());
            assertSame(report, intent.getSerializableExtra("report"));
            assertSame(module, intent.getSerializableExtra(FunctionModule.ACTION_KEY));

            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) function[2], intent).setup().get();
            assertEquals(module.getTitle(), ((TextView) screen.findViewById(R.id.result_title)).getText().toString());
            assertFalse(((TextView) screen.findViewById(R.id.result_values)).getText().toString().isEmpty());
        }
        // the daily report is the user's latest
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("DAILY_FACE", UserSession.getInstance().getReport().module);
    }

    @Test
    public void functionSwitchesComeFromTheServerAfterTheDefaults() throws Exception {
        // the app's start of an earlier test already asked the server: start from the defaults
        FreshStart.clear(FaceConfig.class, "instance");
        FaceConfig config = FaceConfig.getInstance();
        assertFalse(config.isEnabled("SMILE_TEST"));
        assertTrue(config.getAppearanceTypes().contains("APPEARANCE_PK"));

        UserSession.getInstance().refresh();
        for (int i = 0; i < 500 && !config.isEnabled("SMILE_TEST"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(config.isEnabled("SMILE_TEST"));
        assertTrue(FunctionModule.fromType(9).isVisible());
        assertFalse(FunctionModule.fromType(8).isVisible());
    }
}
