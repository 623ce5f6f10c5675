/*
 * A dialog fragment that gives BaseDialogFragment only its layout id; onClick is package-private
 * so the binding class in the same package can call it.
 */
package com.hy.sfacer.module.love;

import com.hy.sfacer.R;
import com.hy.sfacer.dialog.base.BaseDialogFragment;

/**
 * Tells the user that a love match needs a man's and a woman's photo; its button (bound by
 * GenderAlertDialog_ViewBinding) closes it.
 */
public class GenderAlertDialog extends BaseDialogFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_gender_alert;
    }

    void onClick() {
        dismiss();
    }
}
