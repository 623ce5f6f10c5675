/*
 * Wires the view with id vo in a GenderAlertDialog's layout to the dialog's onClick through
 * ButterKnife's debouncing listener, which drops a repeat click arriving before the next frame.
 * unbind detaches the listener and drops both references; a second call throws
 * IllegalStateException.
 */
package com.hy.sfacer.module.love;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hy.sfacer.R;

public class GenderAlertDialog_ViewBinding implements Unbinder {
    private GenderAlertDialog target;

    private View clickView;

    public GenderAlertDialog_ViewBinding(GenderAlertDialog target, View source) {
        this.target = target;

        View view;
        // Throws if source has no such view, naming the onClick method in the message.
        view = Utils.findRequiredView(source, R.id.vo, "method 'onClick'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
