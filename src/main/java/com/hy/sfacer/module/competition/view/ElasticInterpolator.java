/*
 * Eases an animation with a decaying sine: output starts at 0 when t is 0, overshoots 1, then
 * settles toward 1, swinging once per period.
 */
package com.hy.sfacer.module.competition.view;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {

    private float period;

    public ElasticInterpolator(float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(float t) {
        return (float) (Math.pow(2, -10 * t) * Math.sin(2 * Math.PI * (t - period / 4) / period) + 1);
    }

}
