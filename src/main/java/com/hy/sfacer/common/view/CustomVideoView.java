/*
 * A VideoView with the two constructors used from code and from layout inflation, adding no
 * behavior of its own.
 */
package com.hy.sfacer.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video view of the subscribe screen's background video.
 */
public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
