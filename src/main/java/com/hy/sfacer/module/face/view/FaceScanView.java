/*
 * Draws a horizontal line that moves down the view while a scan is running. startScan shows the
 * view and requests a draw. Each onDraw paints the line at progress times the height, advances
 * progress and asks for the next animation frame. stopScan hides the view, and the loop ends at
 * its next draw.
 */
package com.hy.sfacer.module.face.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanning overlay laid over a face photo while it is uploaded and detected: a line that runs
 * down the photo and starts again at the top.
 */
public class FaceScanView extends View {

    private final Paint paint = new Paint();
    private boolean scanning;
    /**
     * A fraction of the view height from 0 to about 1; it is not reset by stopScan, so a new scan
     * resumes where the last one stopped.
     */
    private float progress;

    public FaceScanView(Context context) {
        this(context, null);
    }

    public FaceScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour and width are fixed here, so XML attributes do not change the line.
        paint.setColor(Color.rgb(0, 200, 255));
        paint.setStrokeWidth(4f);
    }

    public void startScan() {
        scanning = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void stopScan() {
        scanning = false;
        setVisibility(INVISIBLE);
    }

    public boolean isScanning() {
        return scanning;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning before postInvalidateOnAnimation is what ends the animation loop after
        // stopScan.
        if (!scanning) {
            return;
        }
        float y = getHeight() * progress;
        canvas.drawLine(0, y, getWidth(), y, paint);
        // Adds 0.02 per frame, so one pass takes about 50 frames; once progress reaches 1 it wraps
        // to 0 and the line starts again at the top.
        progress = progress >= 1f ? 0f : progress + 0.02f;
        postInvalidateOnAnimation();
    }
}
