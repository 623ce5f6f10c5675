/*
 * Checks three startup pieces in isolation under Robolectric: a home-key broadcast sent through
 * the application reaches a listener registered on HomeKeyReceiver, PromptManager counts prompts
 * by type, and EventTracker turns an error reason into a statistics line logged under the
 * StatisticsManager tag.
 */
package com.hy.sfacer.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.common.init.PromptManager;
import com.hy.sfacer.common.stat.EventTracker;
import com.hy.sfacer.receiver.HomeKeyReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartupBasicsTest {

    /**
     * Static so the anonymous listener can increment it; the test compares against a snapshot
     * taken before sending, not against zero.
     */
    private static int homePresses;

    @Test
    public void homeKeyReachesListenersThroughTheAppsReceiver() {
        HomeKeyReceiver.registerListener(new HomeKeyReceiver.HomeKeyListener() {
            @Override
            public void onHomeKeyPressed() {
                homePresses++;
            }
        });
        int before = homePresses;
        SFaceApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        // The broadcast is delivered on the main looper, so idling it runs the receiver and its
        // listeners before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, homePresses);
    }

    @Test
    public void alwaysNeededPromptIsCounted() {
        PromptManager prompts = PromptManager.getInstance();
        // Read first because the singleton may already hold counts, so only the difference of two
        // is asserted.
        int before = prompts.getPromptCount(0);
        prompts.countPrompt(0);
        prompts.countPrompt(0);
        assertEquals(before + 2, prompts.getPromptCount(0));
        // Type 0 stays needed even after being counted twice.
        assertTrue(prompts.isPromptNeeded(0));
    }

    @Test
    public void errorReasonsMapToTheirEventCodes() {
        EventTracker.reportError("FACE_NOT_FOUND", "no face");
        EventTracker.reportError("SOMETHING_ELSE", "timeout");
        StringBuilder sent = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatisticsManager")) {
            sent.append(item.msg).append('\n');
        }
        // Both lines share the same code fields and carry the message unchanged; only the event
        // name differs: FACE_NOT_FOUND gives the face-identify event, and any other reason gives
        // the service-fail event.
        assertTrue(sent.toString().contains("104/1665: 1665||no face||f000_face_identify_show||1||"));
        assertTrue(sent.toString().contains("104/1665: 1665||timeout||f000_service_fail_show||1||"));
    }
}
