/*
 * Draws two views onto a RecordingCanvas and checks what they drew. The first is the take button
 * from the camera layout, pressed and then released with the main looper advanced by idle(). The
 * second is the score ring of a FaceResultActivity started with a report. Each view is measured
 * and laid out by hand because draw() needs bounds.
 */
package com.hy.sfacer.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.FaceResultActivity;
import com.hy.sfacer.common.network.model.FaceReportDetail;
import com.hy.sfacer.module.face.function.FunctionModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The screens' effect buttons and the daily face result's score ring, seen through what they draw.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /** Notes the circles and arcs a view draws. */
    static class RecordingCanvas extends Canvas {
        /**
         * Each entry holds the radius and the paint colour.
         */
        final List<float[]> circles = new ArrayList<>();
        final List<float[]> arcs = new ArrayList<>();

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            circles.add(new float[]{radius, paint.getColor()});
        }

        @Override
        public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            // Only the oval's left and right edges are kept, with start and sweep, which is enough
            // to check the inset and the angle.
            arcs.add(new float[]{oval.left, oval.right, startAngle, sweepAngle});
        }
    }

    /**
     * Runs the tasks and animation frames that fall due within millis on the main looper's clock.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aScreenButtonRipplesInItsColourWhilePressedAndClearsAfterRelease() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View take = LayoutInflater.from(activity).inflate(R.layout.activity_face_camera, null).findViewById(R.id.camera_take);
        // Setting a listener also makes the view clickable.
        take.setOnClickListener(v -> { });
        take.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(96, View.MeasureSpec.EXACTLY));
        take.layout(0, 0, 200, 96);

        RecordingCanvas idle = new RecordingCanvas();
        take.draw(idle);
        assertTrue(idle.circles.isEmpty());

        take.setPressed(true);
        idle(400);
        RecordingCanvas pressed = new RecordingCanvas();
        take.draw(pressed);
        // the background tint and the grown ripple: half the diagonal, in the layout's white at half alpha
        assertEquals(2, pressed.circles.size());
        // The ripple reaches from the centre of the 200 by 96 box to a corner: hypot(100, 48),
        // about 110.9.
        float halfDiagonal = (float) Math.hypot(100, 48);
        for (float[] circle : pressed.circles) {
            assertEquals(halfDiagonal, circle[0], 0.5f);
            // Alpha is masked off, so only the RGB is compared.
            assertEquals(0xFFFFFF, (int) circle[1] & 0xFFFFFF);
        }

        take.setPressed(false);
        idle(400);
        RecordingCanvas released = new RecordingCanvas();
        take.draw(released);
        assertTrue(released.circles.isEmpty());
    }

    @Test
    public void theDailyFaceResultRingSweepsItsBeautyScoreFromTwelveOClock() {
        FaceReportDetail report = new FaceReportDetail();
        report.beautyScore = 75.4;
        // A throwaway activity serves only as the context that names the component.
        Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), FaceResultActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, FunctionModule.fromType(1));
        intent.putExtra("report", report);
        Activity screen = Robolectric.buildActivity(FaceResultActivity.class, intent).setup().get();

        View ring = screen.findViewById(R.id.result_score);
        assertEquals(View.VISIBLE, ring.getVisibility());
        ring.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        ring.layout(0, 0, 240, 240);
        RecordingCanvas canvas = new RecordingCanvas();
        ring.draw(canvas);
        assertEquals(1, canvas.arcs.size());
        float[] arc = canvas.arcs.get(0);
        // inset by half the 12dp stroke, so the round caps stay inside the view
        float inset = 6 * screen.getResources().getDisplayMetrics().density;
        assertEquals(inset, arc[0], 0.5f);
        assertEquals(240 - inset, arc[1], 0.5f);
        // -90 degrees is twelve o'clock, since Canvas angles start at three o'clock and grow
        // clockwise.
        assertEquals(-90f, arc[2], 0f);
        // 75.4 gives 75 whole points at 3.6 degrees per point, which is 270 degrees, so a score of
        // 100 would close the ring.
        assertEquals(75 * 3.6f, arc[3], 0.01f);
    }
}
