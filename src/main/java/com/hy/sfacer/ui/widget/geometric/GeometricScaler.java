/*
 * Reads a scale factor from a styleable attribute and applies it to a view measure spec, resizing
 * the size while keeping the mode.
 */
package com.hy.sfacer.ui.widget.geometric;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.hy.sfacer.R;

public class GeometricScaler {
    private float scale;

    public GeometricScaler(Context context, AttributeSet attr) {
        TypedArray obtainStyle = context.obtainStyledAttributes(attr, R.styleable.geometric);
        // Index 0 of the geometric styleable; without that attribute the scale is 1.0, which
        // leaves specs untouched.
        scale = obtainStyle.getFloat(0, 1.0f);
        obtainStyle.recycle();
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int adjustMeasureSpec(int measureSpec) {
        if (scale == 1.0) {
            return measureSpec;
        }
        // The size is multiplied and truncated, e.g. 0.75 with a size of 501 gives 375.
        return View.MeasureSpec.makeMeasureSpec((int) (scale * View.MeasureSpec.getSize(measureSpec)),
                View.MeasureSpec.getMode(measureSpec));
    }
}
