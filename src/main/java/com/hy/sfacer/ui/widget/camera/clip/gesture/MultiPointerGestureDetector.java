/*
 * Extends the single-pointer detector so drags follow one chosen pointer in a multi-touch stream.
 * Before each event reaches the base logic, it updates which pointer id is active. It then
 * resolves that id to its index in the current event, which the overridden coordinate getters
 * read. When the active pointer lifts while another stays down, tracking moves to the other one.
 */
package com.hy.sfacer.ui.widget.camera.clip.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

import com.hy.sfacer.ui.widget.camera.clip.touch.MotionEventHelper;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class MultiPointerGestureDetector extends BaseGestureDetector {
    /**
     * -1 means no pointer is being tracked, as after up or cancel.
     */
    private int activePointerId = -1;
    private int activePointerIndex = 0;

    public MultiPointerGestureDetector(Context context) {
        super(context);
    }

    @Override
    float getTouchX(MotionEvent ev) {
        // If the index is invalid for this event, such as -1 from a failed lookup, the call throws
        // and the primary pointer's coordinates are used.
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    @Override
    float getTouchY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The active pointer went up: track the other pointer instead
                final int pointerIndex = MotionEventHelper.getPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // Only indices 0 and 1 are considered: lifting index 0 hands over to index 1,
                    // and lifting any other index hands over to index 0.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    // Resetting the reference to the new pointer keeps the next move delta from
                    // jumping by the distance between the two fingers.
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }
                break;
        }

        // Runs for every action so the index follows pointers joining or leaving; with no active
        // id it looks up pointer id 0.
        activePointerIndex = ev.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
        return super.onTouchEvent(ev);
    }
}
