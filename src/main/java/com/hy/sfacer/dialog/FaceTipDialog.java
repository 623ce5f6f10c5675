/*
 * Shows a tip dialog with a 0.4 dim that never closes on an outside touch and can be cancelled
 * with back only when forVip is true.
 */
package com.hy.sfacer.dialog;

import androidx.fragment.app.FragmentManager;

import com.hy.sfacer.R;
import com.hy.sfacer.dialog.base.BaseDialogFragment;

public class FaceTipDialog extends BaseDialogFragment {

    /**
     * Shows the dialog at once through the base class's state-loss-tolerant commit, then sets
     * whether it can be cancelled.
     */
    public static FaceTipDialog newInstance(FragmentManager manager, boolean forVip) {
        FaceTipDialog dialog = new FaceTipDialog();
        dialog.show(manager);
        dialog.setCancelable(forVip);
        return dialog;
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.c5;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public float getDimAmount() {
        return 0.4f;
    }
}
