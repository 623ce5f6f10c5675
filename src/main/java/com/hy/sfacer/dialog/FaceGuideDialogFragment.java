/*
 * Shows the face-photo tips layout as a dialog through the base dialog class, and closes it when
 * onClick is called.
 */
package com.hy.sfacer.dialog;

import com.hy.sfacer.R;
import com.hy.sfacer.dialog.base.BaseDialogFragment;

/**
 * Tips for taking a face photo; its button (bound by FaceGuideDialogFragment_ViewBinding) closes it.
 */
public class FaceGuideDialogFragment extends BaseDialogFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_face_guide;
    }

    void onClick() {
        dismiss();
    }
}
