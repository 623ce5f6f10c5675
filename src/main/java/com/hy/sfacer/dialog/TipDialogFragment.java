/*
 * A tip dialog with a fixed layout and a 0.4 dim, built by overriding hooks of BaseDialogFragment.
 */
package com.hy.sfacer.dialog;

import androidx.fragment.app.FragmentManager;

import com.hy.sfacer.R;
import com.hy.sfacer.dialog.base.BaseDialogFragment;

public class TipDialogFragment extends BaseDialogFragment{


    public static TipDialogFragment newInstance(FragmentManager fragmentManager, boolean outsideCancelable) {
        TipDialogFragment instance = new TipDialogFragment();
        // The flag sets cancelability; cancel on an outside touch is reported as false below
        // regardless.
        instance.setCancelable(outsideCancelable);
        return instance;
    }


    @Override
    public void dismiss() {
        // Avoids the exception a plain dismiss throws once the host's state has been saved.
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
