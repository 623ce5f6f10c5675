/*
 * Robolectric tests of the quiz screens against a StubServer started fresh for each test. openList
 * builds QuizListActivity and polls until its adapter has rows. row scrolls so a holder exists at
 * a position. openQuiz clicks a row, waits for the started intent and builds whichever activity
 * that intent names. pick searches the pager's attached pages for an option by its text, clicks
 * it, and advances the clock two seconds so the page turn or result can follow. The tests walk an
 * option quiz to its result, a score quiz through its preview, and the list's guard against quick
 * repeated clicks.
 */
package com.hy.sfacer.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.QuizActivity;
import com.hy.sfacer.activity.QuizListActivity;
import com.hy.sfacer.activity.QuizPreviewActivity;
import com.hy.sfacer.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * Quizzes against the stand-in server's quizzes: the list, a quiz fetched on a click and opened by
 * its kind, its questions answered page by page, and its result.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizFlowTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Runs only the tasks already due on the main looper and never advances its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView openList() throws Exception {
        QuizListActivity activity = Robolectric.buildActivity(QuizListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.quiz_list);
        // At most 500 polls, 10 ms apart. A final idle afterwards lets rows bound after the last
        // count change be laid out.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the list bind a holder for the position;
        // findViewHolderForAdapterPosition returns null for an unbound position, and the next call
        // would then throw.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The quiz fetch behind a click runs off the main thread, so this idles and checks for a
     * started intent up to 500 times, 10 ms apart. It returns null on a timeout rather than
     * failing.
     */
    private static Intent waitForStart(Activity activity) throws Exception {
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

    /** Opens the quiz at the list position and returns the screen it starts. */
    private static Activity openQuiz(RecyclerView list, int position) throws Exception {
        Activity host = (Activity) list.getContext();
        row(list, position).performClick();
        Intent next = waitForStart(host);
        assertNotNull(next);
        try {
            // The screen is built from the class named in the intent with that same intent, so the
            // caller gets whichever quiz screen the app chose to start.
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the option row with the given name (the option names of a quiz differ page to page). */
    private static void pick(QuizActivity quiz, String name) {
        ViewPager pager = quiz.findViewById(R.id.quiz_pager);
        idle();
        // Only the pages the pager has attached are searched. Each is cast to RecyclerView, so a
        // page of another type would throw.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) pager.getChildAt(i);
            for (int j = 0; j < page.getChildCount(); j++) {
                View row = page.getChildAt(j);
                TextView option = row.findViewById(R.id.x7);
                if (option != null && name.contentEquals(option.getText())) {
                    row.performClick();
                    // Two seconds of looper time let the delayed page turn or result reveal that
                    // follows a pick run to its end.
                    shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
                    return;
                }
            }
        }
        throw new AssertionError("no option " + name);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void optionQuizShowsTheAnswerPickedMost() throws Exception {
        RecyclerView list = openList();
        // The list holds three quizzes; position 0 is the option quiz, 1 the score quiz.
        assertEquals(3, list.getAdapter().getItemCount());
        TextView title = row(list, 0).findViewById(R.id.uc);
        assertEquals("Which season are you?", title.getText().toString());
        // each row shows its quiz's cover
        for (int row = 0; row < 3; row++) {
            ImageView cover = row(list, row).findViewById(R.id.i1);
            // Each cover loads asynchronously, so this polls until the ImageView holds a
            // BitmapDrawable and not a placeholder.
            for (int i = 0; i < 500 && !(cover.getDrawable() instanceof BitmapDrawable); i++) {
                idle();
                Thread.sleep(10);
            }
            assertTrue(cover.getDrawable() instanceof BitmapDrawable);
        }

        QuizActivity quiz = (QuizActivity) openQuiz(list, 0);
        ViewPager pager = quiz.findViewById(R.id.quiz_pager);
        // the pages turn at the quiz's own fixed speed
        java.lang.reflect.Field scroller = ViewPager.class.getDeclaredField("mScroller");
        scroller.setAccessible(true);
        assertTrue(scroller.get(pager) instanceof com.hy.sfacer.module.quiz.adapter.FixedSpeedScroller);
        // Progress shows the current page over the page count, so one pick moves it from 1/2 to
        // 2/2 and the pager to item 1.
        assertEquals("1/2", text(quiz, R.id.quiz_progress));
        assertEquals("Your ideal weekend?", text(quiz, R.id.y3));
        pick(quiz, "A book by the fire");
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", text(quiz, R.id.quiz_progress));
        // The result view stays gone until the last question is answered.
        assertEquals(View.GONE, quiz.findViewById(R.id.quiz_result).getVisibility());
        pick(quiz, "Blue");
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.quiz_result).getVisibility());
        // Winter results from picking "A book by the fire", then "Blue".
        assertEquals("Winter", text(quiz, R.id.quiz_result_title));
        assertEquals("Calm and thoughtful.", text(quiz, R.id.quiz_result_description));
    }

    @Test
    public void scoreQuizPreviewsThenShowsTheScoreRange() throws Exception {
        RecyclerView list = openList();
        // A score quiz opens a QuizPreviewActivity first, not QuizActivity.
        QuizPreviewActivity preview = (QuizPreviewActivity) openQuiz(list, 1);
        assertEquals("How social are you?", text(preview, R.id.quiz_preview_title));
        assertEquals("Score yourself.", text(preview, R.id.quiz_preview_description));

        preview.findViewById(R.id.quiz_preview_start).performClick();
        // Start finishes the preview and starts the quiz. That intent is then built here by hand,
        // because a started activity is only recorded, not created.
        assertTrue(preview.isFinishing());
        Intent next = shadowOf(preview).getNextStartedActivity();
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, next).setup().get();
        // a score quiz's page is headed by the question's title
        assertEquals("A party invitation arrives.", text(quiz, R.id.y3));
        // One pick answers this quiz's only question, and its result title follows.
        pick(quiz, "I go at once");
        assertEquals("Socialite", text(quiz, R.id.quiz_result_title));
    }

    @Test
    public void aSecondClickWithinHalfASecondIsIgnored() throws Exception {
        RecyclerView list = openList();
        Activity host = (Activity) list.getContext();
        // The first click must start a screen; the second, made at once on another row, must be
        // stopped before any fetch.
        row(list, 0).performClick();
        assertNotNull(waitForStart(host));
        // blocked before the fetch: no loading dialog comes up
        row(list, 2).performClick();
        idle();
        // No fragment is attached to the host, so no loading dialog was shown.
        assertTrue(((androidx.fragment.app.FragmentActivity) host).getSupportFragmentManager().getFragments().isEmpty());

        // Moving the clock 500 ms passes the guard's interval, so the same click now opens row 2's
        // quiz as a QuizActivity.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        row(list, 2).performClick();
        assertEquals(QuizActivity.class.getName(), waitForStart(host).getComponent().getClassName());
    }
}
