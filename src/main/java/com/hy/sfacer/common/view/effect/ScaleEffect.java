/*
 * Press feedback that enlarges the host view around its centre. A pressed-and-enabled drawable
 * state animates the scale from 1 to 1.1, leaving that state animates it from 1.1 back to 1, and
 * each frame asks the host to redraw. onPreDraw and onPostDraw wrap the host's drawing in a save,
 * scale and restore.
 */
package com.hy.sfacer.common.view.effect;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.hy.sfacer.common.anim.Interpolators;

public class ScaleEffect extends Effect {

    private static final Interpolator INTERPOLATOR = new LinearInterpolator();

    /**
     * Created on the first onBoundsChanged call and reused after that.
     */
    private Rect bounds;
    private ValueAnimator animator;
    private boolean pressed;
    /**
     * Current scale factor applied while drawing; 1 means unscaled.
     */
    private float scale = 1;

    public ScaleEffect(Context context) {
        super(context);
    }

    @Override
    protected void applyAttributes(AttributeSet attrs) {

    }

    @Override
    protected void onTouch(float x, float y) {

    }

    @Override
    protected void onBoundsChanged(int left, int top, int right, int bottom) {
        Rect bounds = this.bounds;
        if (bounds == null) {
            bounds = new Rect();
            this.bounds = bounds;
        }
        // Acts only on a real change. The listener is skipped while the old bounds are empty, so
        // the first layout from 0,0,0,0 triggers no redraw.
        if (bounds.left != left || bounds.top != top || bounds.right != right || bounds.bottom != bottom) {
            if (!bounds.isEmpty()) {
                notifyListener();
            }
            bounds.set(left, top, right, bottom);
        }
    }

    @Override
    protected void onPreDraw(Canvas canvas) {
        canvas.save();
        // The pivot is the bounds centre: bounds 0,0,200,100 scale around 100,50, so the view
        // grows evenly on all sides.
        float x = bounds.centerX();
        float y = bounds.centerY();
        canvas.scale(scale, scale, x, y);
    }

    @Override
    protected void onPostDraw(Canvas canvas) {
        canvas.restore();
    }

    @Override
    protected boolean onStateChanged(int[] states) {
        boolean hasEnabled = false;
        boolean hasPressed = false;
        // Both states must appear in the array; a disabled view that is pressed stays unpressed
        // here.
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                hasEnabled = true;
            }
            if (state == android.R.attr.state_pressed) {
                hasPressed = true;
            }
        }
        setPressedState(hasEnabled && hasPressed);
        return true;
    }

    private void setPressedState(boolean pressed) {
        // Only a change of state starts an animation, so repeated state refreshes while the view
        // is held do not restart it.
        if (this.pressed != pressed) {
            this.pressed = pressed;
            if (pressed) {
                startPressAnimation();
            } else {
                startReleaseAnimation();
            }
        }
    }

    private void startPressAnimation() {
        // Cancelling first stops a running release animation from setting the scale alongside this
        // one.
        cancelAnimation();
        // Grows from 1 to 1.1 over 150 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.1f);
        animator.setDuration(150);
        animator.setInterpolator(Interpolators.create(0x05, 0x00));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setScale((float) animation.getAnimatedValue());
            }
        });
        this.animator = animator;
        animator.start();
    }

    /**
     * Each animation frame lands here and redraws the host through the listener.
     */
    private void setScale(float scale) {
        this.scale = scale;
        notifyListener();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    private void startReleaseAnimation() {
        cancelAnimation();
        // Shrinks from 1.1 back to 1 over 100 ms using the animator's default interpolator.
        ValueAnimator animator = ValueAnimator.ofFloat(1.1f, 1.0f);
        animator.setDuration(100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setScale((float) animation.getAnimatedValue());
            }
        });
        this.animator = animator;
        animator.start();
    }

    private void notifyListener() {
        EffectListener listener = getListener();
        if (listener != null) {
            listener.onEffectChanged(this);
        }
    }
}
