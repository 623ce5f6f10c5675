/*
 * Draws progress as a thick, round-capped arc that starts at the top of the view and sweeps
 * clockwise, filled with a two-color diagonal gradient. setProgress converts a percentage to an
 * angle and schedules a redraw. draw rebuilds the gradient and bounds from the measured size each
 * time.
 */
package com.hy.sfacer.ui.widget.dialy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.hy.sfacer.utils.ViewUtils;

public class DialyProgressWidget extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float sweepAngle;

    public DialyProgressWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Half of this 12 dp stroke is the 6 dp inset used when drawing.
        paint.setStrokeWidth(ViewUtils.dpToPx(12.f, context));
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Shows 90 percent until a caller sets another value.
        setProgress(90);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The gradient runs from (0, width) to (height, 0), so for a square view it goes from the
        // bottom-left corner to the top-right corner, tiling by REPEAT beyond that line.
        LinearGradient linearGradient = new LinearGradient(
                0f,
                getMeasuredWidth(),
                getMeasuredHeight(),
                0f,
                Color.parseColor("#ffc93f"),
                Color.parseColor("#ff3689"),
                Shader.TileMode.REPEAT
        );

        paint.setShader(linearGradient);
        RectF rec = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // Inset by half the stroke width so the arc is not clipped
        rec.inset(ViewUtils.dpToPx(6.f, getContext()), ViewUtils.dpToPx(6.f, getContext()));

        // -90 degrees is twelve o'clock, and positive sweeps go clockwise; useCenter false leaves
        // the arc open.
        canvas.drawArc(rec, -90.f, sweepAngle, false, paint);
    }

    public void setProgress(int progress) {
        // Each percent is 3.6 degrees, so 100 gives a full 360-degree ring and 90 gives 324.
        sweepAngle = progress * 3.6f;
        postInvalidate();
    }
}
