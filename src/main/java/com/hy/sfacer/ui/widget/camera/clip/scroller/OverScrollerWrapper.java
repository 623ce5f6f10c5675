/*
 * Adapts the platform OverScroller to the scroller abstraction used by the clip widgets. Callers
 * can start a fling, advance it frame by frame and read the current position. Every call forwards
 * to one OverScroller built at construction. The usual order is fling, then repeated
 * computeScrollOffset followed by getCurrX and getCurrY until it returns false.
 */
package com.hy.sfacer.ui.widget.camera.clip.scroller;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class OverScrollerWrapper extends ScrollerCompat {

    private boolean needsFinish = false;
    /**
     * Protected so subclasses drive the same instance.
     */
    protected final OverScroller scroller;

    public OverScrollerWrapper(Context context) {
        scroller = new OverScroller(context);
    }

    @Override
    public boolean computeScrollOffset() {
        if (needsFinish) {
            scroller.computeScrollOffset();
            needsFinish = false;
        }
        // Returns true while the animation is still running, and it updates the current position
        // as a side effect.
        return scroller.computeScrollOffset();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
            int minY, int maxY,
                      int overX, int overY) {
        // overX and overY set how far the fling may travel past the min and max bounds.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY,
                maxY, overX,
                overY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }
}
