/*
 * Contract for feeding motion events to a detector that reports gestures to a listener.
 */
package com.hy.sfacer.ui.widget.camera.clip.gesture;

import android.view.MotionEvent;

public interface GestureDetector {
    boolean onTouchEvent(MotionEvent ev);
    boolean isScaling();
    void setListener(OnGestureListener listener);
}
