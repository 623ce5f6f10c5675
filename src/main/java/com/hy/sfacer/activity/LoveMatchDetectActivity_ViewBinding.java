/*
 * Binds the love-match detection layout to LoveMatchDetectActivity by finding each view by id in
 * the source view, casting it to the field's type, and assigning it to the target. Four views also
 * get debounced click listeners that all forward to target.onClick. unbind reverses this exactly
 * once.
 */
package com.hy.sfacer.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hy.sfacer.R;
import com.hy.sfacer.common.view.effect.EffectTextView;
import com.hy.sfacer.module.face.view.FaceImageView;
import com.hy.sfacer.module.face.view.FaceScanView;

public class LoveMatchDetectActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null.
     */
    private LoveMatchDetectActivity target;

    /**
     * The four clickable views are kept so unbind can detach their listeners.
     */
    private View view4;
    private View view7;
    private View view2;
    private View view0;

    public LoveMatchDetectActivity_ViewBinding(LoveMatchDetectActivity target, View source) {
        this.target = target;

        // Required lookups fail at bind time if the id is absent or the view has another type.
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.hp, "field 'mHeaderLayout'", ViewGroup.class);
        // The view is found once and then cast, so the same instance becomes the field and the one
        // whose listener is removed later.
        View view = Utils.findRequiredView(source, R.id.xr, "field 'mStartBtn' and method 'onClick'");
        target.mStartBtn = Utils.castView(view, R.id.xr, "field 'mStartBtn'", EffectTextView.class);
        view4 = view;
        // Debouncing drops rapid repeat taps. All four listeners share target.onClick, which must
        // tell views apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mStartLayout = Utils.findRequiredViewAsType(source, R.id.n1, "field 'mStartLayout'", LinearLayout.class);
        target.mMaleBigView = Utils.findRequiredViewAsType(source, R.id.ki, "field 'mMaleBigView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.kh, "field 'mMaleImageView' and method 'onClick'");
        target.mMaleImageView = Utils.castView(view, R.id.kh, "field 'mMaleImageView'", FaceImageView.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMaleScanView = Utils.findRequiredViewAsType(source, R.id.qb, "field 'mMaleScanView'", FaceScanView.class);
        target.mFemaleBigView = Utils.findRequiredViewAsType(source, R.id.k1, "field 'mFemaleBigView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.k0, "field 'mFemaleImageView' and method 'onClick'");
        target.mFemaleImageView = Utils.castView(view, R.id.k0, "field 'mFemaleImageView'", FaceImageView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFemaleScanView = Utils.findRequiredViewAsType(source, R.id.q_, "field 'mFemaleScanView'", FaceScanView.class);
        target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.bw, "field 'mBannerLayout'", LinearLayout.class);
        target.tv_show = Utils.findRequiredViewAsType(source, R.id.xp, "field 'tv_show'", TextView.class);
        // This view gets only a click handler and no field on the target.
        view = Utils.findRequiredView(source, R.id.j8, "method 'onClick'");
        view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoveMatchDetectActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHeaderLayout = null;
        target.mStartBtn = null;
        target.mStartLayout = null;
        target.mMaleBigView = null;
        target.mMaleImageView = null;
        target.mMaleScanView = null;
        target.mFemaleBigView = null;
        target.mFemaleImageView = null;
        target.mFemaleScanView = null;
        target.mBannerLayout = null;
        target.tv_show = null;

        // Removing the listeners drops the anonymous classes that hold a reference to target.
        view4.setOnClickListener(null);
        view4 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view0.setOnClickListener(null);
        view0 = null;
    }
}
