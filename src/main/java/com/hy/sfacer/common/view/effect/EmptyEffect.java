/*
 * Supplies an Effect that does nothing: touch, bounds, attribute and state callbacks are all
 * ignored, and onStateChanged always reports that no redraw is needed.
 */
package com.hy.sfacer.common.view.effect;

import android.content.Context;
import android.util.AttributeSet;

public class EmptyEffect extends Effect {


    protected EmptyEffect(Context context) {
        super(context);
    }

    @Override
    protected void onTouch(float x, float y) {

    }

    @Override
    protected void onBoundsChanged(int left, int top, int right, int bottom) {

    }

    @Override
    protected void applyAttributes(AttributeSet attrs) {

    }

    @Override
    protected boolean onStateChanged(int[] stateSet) {
        return false;
    }
}
