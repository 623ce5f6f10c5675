/*
 * RecyclerView that clamps the fling velocity on each axis to at most 8000 pixels per second in
 * either direction before the normal fling runs.
 */
package com.hy.sfacer.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 限制RecyclerView的滑动速度，使之不会显得太快。
 */
public class SpeedRecyclerView extends RecyclerView {

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(limitVelocity(velocityX),
                limitVelocity(velocityY));
    }

    /**
     * Positive values are capped at 8000, so 12000 becomes 8000. Zero and negative values are
     * floored at -8000, so -9500 becomes -8000 and 0 stays 0.
     */
    private int limitVelocity(int velocity) {
        if (velocity > 0) {
            return Math.min(velocity, 8000);
        } else {
            return Math.max(velocity, -8000);
        }
    }
}
