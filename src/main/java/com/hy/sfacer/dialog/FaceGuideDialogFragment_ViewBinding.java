/*
 * Wires one view in the guide dialog's layout to the fragment: the constructor routes that view's
 * clicks to fragment.onClick(), and unbind() undoes it.
 */
package com.hy.sfacer.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hy.sfacer.R;

public class FaceGuideDialogFragment_ViewBinding implements Unbinder {

    private FaceGuideDialogFragment fragment;
    private View clickView;


    public FaceGuideDialogFragment_ViewBinding(final FaceGuideDialogFragment fragment, View source) {
        this.fragment = fragment;
        View view;
        // Throws if source has no view with this id, so a layout without it fails when binding
        // rather than on the first click.
        view = Utils.findRequiredView(source, R.id.jl, "method 'onClick'");
        this.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick();
            }
        });

    }

    @Override
    public void unbind() {
        // A second unbind finds fragment already null and throws.
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
