/*
 * Callbacks reporting drag steps, scale changes around a focus point, and flings with start and
 * velocity.
 */
package com.hy.sfacer.ui.widget.camera.clip.gesture;

public interface OnGestureListener {
    public void onDrag(float dx, float dy);
    public void onScale(float scaleFactor, float focusX, float focusY);
    public void onFling(float startX, float startY, float velocityX, float velocityY);
}
