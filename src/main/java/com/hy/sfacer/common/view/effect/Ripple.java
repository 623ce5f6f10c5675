/*
 * Each ripple keeps a progress and an alpha that its own ValueAnimator drives, and every update
 * asks the owner to redraw. enter moves progress from its current value up to 1. exit cancels any
 * running animation, takes progress to 1 and alpha to 0, and when it ends normally removes the
 * ripple from its owner. draw scales the touch offset by 1 - progress, so the circle travels to
 * the center as it grows. setup must run first to give outerRadius a value.
 */
package com.hy.sfacer.common.view.effect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * One press ripple of a RippleEffect, drawn around the effect's center (the canvas origin). On
 * enter it grows from the touch point to the outer radius while its center moves to the bounds'
 * center; on exit it fades out, then removes itself from its owner.
 */
class Ripple {
    /** Ripple colour when none is set (the ripple draws it at half its alpha). */
    static int DEFALUT_COLOR = 0x66000000;

    /**
     * Animation lengths in milliseconds.
     */
    private static final int ENTER_DURATION = 300;
    private static final int EXIT_DURATION = 250;

    private final RippleEffect owner;
    private final Rect bounds;
    private float startX;
    private float startY;

    private float outerRadius;
    /**
     * -1 means no fixed radius, so the radius comes from the bounds.
     */
    private int fixedRadius = -1;
    /**
     * The drawn radius never goes below this, so a ripple at progress 0 is still a visible dot of
     * density pixels.
     */
    private float density = 1f;
    /** 0 at the touch point, 1 when grown to the outer radius around the center. */
    private float progress;
    private float alpha = 1f;
    private ValueAnimator animator;

    Ripple(RippleEffect owner, Rect bounds, float startX, float startY) {
        this.owner = owner;
        this.bounds = bounds;
        this.startX = startX;
        this.startY = startY;
    }

    /**
     * maxRadius -1 means half the diagonal of the bounds.
     */
    public void setup(int maxRadius, float density) {
        this.fixedRadius = maxRadius;
        this.density = density;
        onHotspotBoundsChanged();
    }

    public void onHotspotBoundsChanged() {
        if (fixedRadius != -1) {
            outerRadius = fixedRadius;
        } else {
            float halfW = bounds.width() / 2f;
            float halfH = bounds.height() / 2f;
            // Half the diagonal, which reaches every corner from the center. Bounds of 100 by 60
            // give √(50² + 30²) ≈ 58.3.
            outerRadius = (float) Math.sqrt(halfW * halfW + halfH * halfH);
        }
    }

    public void enter() {
        // Cancelling a running exit here sets its canceled flag, so the ripple stays with its
        // owner.
        cancel();
        alpha = 1f;
        // Starts from the current progress, so entering again mid-way continues without a jump.
        animator = ValueAnimator.ofFloat(progress, 1f);
        animator.setDuration(ENTER_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                owner.notifyChanged();
            }
        });
        animator.start();
    }

    public void exit() {
        cancel();
        // Exit keeps the progress already reached. From 0.4, at f = 0.5 the progress is 0.7 and
        // the alpha 0.5.
        final float fromProgress = progress;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(EXIT_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                progress = fromProgress + (1f - fromProgress) * f;
                alpha = 1f - f;
                owner.notifyChanged();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator.cancel calls onAnimationCancel and then onAnimationEnd. The flag keeps
            // a cancelled exit from removing a ripple that a later enter or exit still uses.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    owner.removeRipple(Ripple.this);
                    owner.notifyChanged();
                }
            }
        });
        animator.start();
    }

    public void move(float x, float y) {
        startX = x;
        startY = y;
    }

    public void draw(Canvas canvas, Paint paint) {
        if (alpha <= 0f) {
            return;
        }
        // The touch point's offset from the bounds center, in the canvas space whose origin is
        // that center.
        float fromX = startX - bounds.exactCenterX();
        float fromY = startY - bounds.exactCenterY();
        float x = fromX * (1f - progress);
        float y = fromY * (1f - progress);
        float radius = Math.max(density, outerRadius * progress);
        int paintAlpha = paint.getAlpha();
        // The paint is shared, so its alpha is scaled here and restored after drawing. A paint
        // alpha of 102 at ripple alpha 0.5 draws at 51.
        paint.setAlpha((int) (paintAlpha * alpha + 0.5f));
        canvas.drawCircle(x, y, radius, paint);
        paint.setAlpha(paintAlpha);
    }

    /**
     * The area this ripple may draw on, relative to the center.
     */
    public void getBounds(Rect out) {
        float fromX = Math.abs(startX - bounds.exactCenterX());
        float fromY = Math.abs(startY - bounds.exactCenterY());
        // The full radius plus the larger offset covers the circle anywhere along its path to the
        // center. Radius 50 with offsets 10 and 20 gives r = 70.
        int r = (int) Math.ceil(outerRadius + Math.max(fromX, fromY));
        out.set(-r, -r, r, r);
    }

    /**
     * Drops the animator once it has finished. A running animation is left alone: the owner may
     * call this on a slot that still holds a live ripple.
     */
    public void clear() {
        if (animator != null && !animator.isRunning()) {
            animator = null;
        }
    }

    private void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
