/*
 * Null-object Effect: every hook does nothing and onStateChanged returns false, so hosts can call
 * it without checks.
 */
package com.hy.sfacer.common.view.effect;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 无动画效果
 */
public class NoEffect extends Effect {

    /**
     * The context may be null, as it is for the shared instance in Effect.
     */
    protected NoEffect(Context context) {
        super(context);
    }

    @Override
    protected void applyAttributes(AttributeSet attrs) {

    }

    @Override
    protected void onTouch(float x, float y) {

    }

    @Override
    protected boolean onStateChanged(int[] states) {
        return false;
    }

    @Override
    protected void onBoundsChanged(int left, int top, int right, int bottom) {

    }
}
