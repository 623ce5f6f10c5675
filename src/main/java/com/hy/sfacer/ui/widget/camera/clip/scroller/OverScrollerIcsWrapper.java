/*
 * Variant of the OverScroller-backed scroller whose step method advances the shared OverScroller
 * exactly once per call.
 */
package com.hy.sfacer.ui.widget.camera.clip.scroller;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class OverScrollerIcsWrapper extends OverScrollerWrapper {
    public OverScrollerIcsWrapper(Context context) {
        super(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }
}
