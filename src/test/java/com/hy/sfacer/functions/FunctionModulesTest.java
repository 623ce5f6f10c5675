/*
 * Checks how integer type codes and report-type names map to FunctionModule subclasses. It also
 * checks that FaceConfig's switches start from built-in defaults and are then replaced by what the
 * server sends, which drives each module's visibility. One StubServer serves the whole class,
 * since only the switch test calls it.
 */
package com.hy.sfacer.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hy.sfacer.FreshStart;
import com.hy.sfacer.UserSession;
import com.hy.sfacer.common.init.FaceConfig;
import com.hy.sfacer.common.network.model.ReportTypes;
import com.hy.sfacer.module.face.function.*;
import com.hy.sfacer.stub.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The face functions: which module each type code builds, and each module's report request (to the
 * stand-in server) and result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionModulesTest {

    /**
     * Static because it is started and stopped once for the class.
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

    @Test
    public void eachCodeAndReportTypeBuildsItsModule() {
        // Each row is a type code, its report-type name or null, and the expected class; names and
        // class names do not line up (code 3 with BABY_FORECAST builds LoveModule), so this table
        // is what both lookups must match.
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
            // The built module reports back the code it was built from.
            assertEquals(row[0], module.getType());
            // Code 7 has no report type, so only the fromType half is checked for it.
            if (row[1] != null) {
                assertEquals(row[2], ReportTypes.moduleForType((String) row[1]).getClass());
            }
        }
        // code 7 has no title; 11 and unknown report types share the one empty module
        assertEquals(null, FunctionModule.fromType(7).getTitle());
        // Same instance, not just the same class: code 11 and an unknown report type share one
        // module.
        assertSame(FunctionModule.fromType(11), ReportTypes.moduleForType("NO_SUCH_REPORT"));
        assertEquals(EmptyModule.class, FunctionModule.fromType(11).getClass());
    }

    @Test
    public void functionSwitchesComeFromTheServerAfterTheDefaults() throws Exception {
        // the app's start of an earlier test already asked the server: start from the defaults
        FreshStart.clear(FaceConfig.class, "instance");
        FaceConfig config = FaceConfig.getInstance();
        assertFalse(config.isEnabled("SMILE_TEST"));
        assertTrue(config.getAppearanceTypes().contains("APPEARANCE_PK"));

        // Refreshing the session asks the server; the answer arrives asynchronously, so the switch
        // is polled up to 500 rounds of 10 ms.
        UserSession.getInstance().refresh();
        for (int i = 0; i < 500 && !config.isEnabled("SMILE_TEST"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(config.isEnabled("SMILE_TEST"));
        // Visibility follows the switches: code 9 (SMILE_TEST) is now shown, and code 8
        // (LOVE_COMPATIBILITY_V2) is hidden.
        assertTrue(FunctionModule.fromType(9).isVisible());
        assertFalse(FunctionModule.fromType(8).isVisible());
    }
}
