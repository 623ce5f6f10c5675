/*
 * Pulls the pointer index out of a multi-touch action code.
 */
package com.hy.sfacer.ui.widget.camera.clip.touch;

import android.view.MotionEvent;

public class MotionEventHelper {

    /**
     * The index of the pointer that went down or up, packed into the action.
     */
    public static int getPointerIndex(int action) {
        // Example: ACTION_POINTER_DOWN for the second pointer is 0x0105; the mask leaves 0x0100,
        // and the shift by 8 gives index 1.
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
