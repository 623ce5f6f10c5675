/*
 * Turns a single-pointer touch stream into drag and fling callbacks on the registered listener. A
 * down event resets state and starts a velocity tracker. Each move past the touch slop reports the
 * step since the last reported position. An up event after a drag reports a fling if the tracked
 * speed reaches the platform minimum. Subclasses choose which pointer is read by overriding the
 * two coordinate getters.
 */
package com.hy.sfacer.ui.widget.camera.clip.gesture;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class BaseGestureDetector implements GestureDetector {

    @Override
    public void setListener(OnGestureListener listener) {
        mListener = listener;
    }

    /**
     * Holds the position of the last reported drag step, or the down position until dragging
     * starts.
     */
    float lastTouchX;
    float lastTouchY;
    final float touchSlop;
    final float minFlingVelocity;
    protected OnGestureListener mListener;
    private boolean mIsDragging;

    float getTouchX(MotionEvent ev) {
        return ev.getX();
    }

    float getTouchY(MotionEvent ev) {
        return ev.getY();
    }

    public BaseGestureDetector(Context context) {
        // Both thresholds are scaled to the display density, so they are in pixels and pixels per
        // second.
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    private VelocityTracker mVelocityTracker;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mVelocityTracker = VelocityTracker.obtain();
                if (null != mVelocityTracker) {
                    mVelocityTracker.addMovement(ev);
                } else {
                    Log.i("CupcakeGestureDetector", "Velocity tracker is null");
                }
                lastTouchX = getTouchX(ev);
                lastTouchY = getTouchY(ev);
                mIsDragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = getTouchX(ev);
                final float y = getTouchY(ev);
                // Before dragging starts, lastTouch still holds the down position, so this is the
                // total distance from the down point; e.g. a slop of 8 with a 6 by 6 move gives
                // about 8.49 and starts the drag.
                final float dx = x - lastTouchX, dy = y - lastTouchY;
                // Dragging starts once the pointer has moved past the touch slop
                if (!mIsDragging) {
                    mIsDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }
                if (mIsDragging) {
                    mListener.onDrag(dx, dy);
                    // The reference moves only after a reported step, so each onDrag delta is the
                    // distance since the previous callback.
                    lastTouchX = x;
                    lastTouchY = y;
                    if (null != mVelocityTracker) {
                        mVelocityTracker.addMovement(ev);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (mIsDragging) {
                    if (null != mVelocityTracker) {
                        lastTouchX = getTouchX(ev);
                        lastTouchY = getTouchY(ev);
                        mVelocityTracker.addMovement(ev);
                        // Units of 1000 give velocities in pixels per second, matching
                        // minFlingVelocity.
                        mVelocityTracker.computeCurrentVelocity(1000);
                        final float vX = mVelocityTracker.getXVelocity(), vY = mVelocityTracker
                                .getYVelocity();
                        // Either axis alone reaching the minimum is enough, e.g. vX 20 and vY -600
                        // against a minimum of 50.
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            // Velocities are sign-flipped, so a finger moving right and down
                            // reports negative values.
                            mListener.onFling(lastTouchX, lastTouchY, -vX, -vY);
                        }
                    }
                }
                if (null != mVelocityTracker) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (null != mVelocityTracker) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
            }
        }

        // Every event is reported as consumed, so the rest of the gesture keeps arriving.
        return true;
    }

    @Override
    public boolean isScaling() {
        return false;
    }
}
