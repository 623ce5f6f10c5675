/* Stand-in for Google Mobile Ads' formats.NativeAdView: a frame that shows the bound ad's headline. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The stub draws the headline itself in one tagged label that later binds reuse, while the
     * real view draws no asset of its own.
     */
    void showHeadline(CharSequence headline) {
        TextView label = findViewWithTag(NativeAdView.class);
        if (label == null) {
            label = new TextView(getContext());
            label.setTag(NativeAdView.class);
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(Color.DKGRAY);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        label.setText(headline);
    }
}
