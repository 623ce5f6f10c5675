package com.hy.sfacer.common.view.effect;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The tint a RippleEffect draws behind its ripples while its view is focused or pressed: a
 * circle over the whole bounds around the center (the canvas origin), faded in and out.
 */
class RippleBackground {

    /**
     * Fade length in milliseconds, for both fading in and fading out.
     */
    private static final int FADE_DURATION = 200;
    /** The background shows at this share of the ripple paint's alpha. */
    private static final float MAX_ALPHA = 0.5f;

    private final RippleEffect owner;
    private final Rect bounds;
    private float outerRadius;
    private int fixedRadius = -1;
    /**
     * Runs from 0 to 1; it starts at 0, so the background is hidden until enter.
     */
    private float alpha;
    private ValueAnimator animator;

    RippleBackground(RippleEffect owner, Rect bounds) {
        this.owner = owner;
        this.bounds = bounds;
    }

    /**
     * maxRadius -1 means half the diagonal of the bounds.
     */
    public void setup(int maxRadius, float density) {
        // density is accepted but not used; only the radius matters here.
        this.fixedRadius = maxRadius;
        onHotspotBoundsChanged();
    }

    public void onHotspotBoundsChanged() {
        if (fixedRadius != -1) {
            outerRadius = fixedRadius;
        } else {
            float halfW = bounds.width() / 2f;
            float halfH = bounds.height() / 2f;
            // Half the diagonal, so the circle covers every corner of the bounds around the
            // center.
            outerRadius = (float) Math.sqrt(halfW * halfW + halfH * halfH);
        }
    }

    /**
     * Fades in; without animation it shows at once.
     */
    public void enter(boolean animated) {
        if (animated) {
            fadeTo(1f);
        } else {
            cancel();
            alpha = 1f;
            owner.notifyChanged();
        }
    }

    public void exit() {
        fadeTo(0f);
    }

    public boolean shouldDraw() {
        // Also needs a positive radius. Empty bounds with no fixed radius give 0, so the
        // background can be visible yet still not be drawn.
        return alpha > 0f && outerRadius > 0f;
    }

    public boolean isVisible() {
        return alpha > 0f;
    }

    public void draw(Canvas canvas, Paint paint) {
        int paintAlpha = paint.getAlpha();
        // Shows at half of the paint's alpha at full fade. A paint alpha of 200 at alpha 1 draws
        // at 100.
        paint.setAlpha((int) (paintAlpha * alpha * MAX_ALPHA + 0.5f));
        canvas.drawCircle(0, 0, outerRadius, paint);
        paint.setAlpha(paintAlpha);
    }

    public void getBounds(Rect out) {
        int r = (int) Math.ceil(outerRadius);
        out.set(-r, -r, r, r);
    }

    private void fadeTo(float to) {
        cancel();
        // Starts from the current alpha, so an exit during a fade-in turns back smoothly. Every
        // fade lasts 200 ms however short the remaining distance is.
        animator = ValueAnimator.ofFloat(alpha, to);
        animator.setDuration(FADE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                alpha = (float) animation.getAnimatedValue();
                owner.notifyChanged();
            }
        });
        animator.start();
    }

    private void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
