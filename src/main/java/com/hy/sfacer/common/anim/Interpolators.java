/*
 * Builds each interpolator from one ease-in curve per type. Ease out mirrors that curve, and ease
 * in and out joins two half-size copies of it. Any mode other than 1 or 2 gives plain ease in.
 */
package com.hy.sfacer.common.anim;

import android.view.animation.Interpolator;

/**
 * Easing curves by type and mode: type 0 linear, 1 quad, 2 cubic, 3 quart, 4 quint, 5 sine;
 * mode 0 ease in, 1 ease out, 2 ease in and out.
 */
public class Interpolators {

    public static Interpolator create(final int type, final int mode) {
        return new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                if (mode == 1) {
                    // Ease out mirrors ease in. For quad at t 0.25 it gives 1 - 0.75² = 0.4375.
                    return 1f - easeIn(type, 1f - t);
                }
                if (mode == 2) {
                    // Each half runs the ease-in curve at double speed. At t 0.5 both branches
                    // give 0.5, so the curve has no jump.
                    return t < 0.5f ? easeIn(type, t * 2f) / 2f : 1f - easeIn(type, (1f - t) * 2f) / 2f;
                }
                return easeIn(type, t);
            }
        };
    }

    private static float easeIn(int type, float t) {
        if (type == 5) {
            return (float) (1 - Math.cos(t * Math.PI / 2));
        }
        // The exponent is type plus one, clamped to the range 1 to 5. Type 0 or any negative type
        // is linear, and any type above 4 acts as quint.
        return (float) Math.pow(t, Math.max(1, Math.min(type, 4) + 1));
    }
}
