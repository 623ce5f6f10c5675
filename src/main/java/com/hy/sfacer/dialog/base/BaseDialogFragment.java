/*
 * Base for the app's dialog fragments, supplying the content view, window look and show and
 * dismiss handling while subclasses override small hook methods. onCreateView inflates
 * getLayoutResId when it is positive, otherwise uses getCustomView, then binds ButterKnife fields
 * and calls onContentViewCreated; onDestroyView releases that binding. onViewCreated sets the
 * title, touch-outside and animation options. onStart gives the window a transparent background
 * plus the width, height, dim and gravity from the hooks. Showing and dismissing both use calls
 * that tolerate state loss.
 */
package com.hy.sfacer.dialog.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hy.sfacer.debug.Logger;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Used as both fragment tag and log tag; it is the subclass's simple name, so two shown
     * dialogs of one class share a tag.
     */
    private final String tag = getClass().getSimpleName();

    private DialogInterface.OnDismissListener dismissListener;

    private Unbinder unbinder;

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * commitAllowingStateLoss keeps a show after the host has saved its state from throwing,
     * though such a dialog may not be restored; returns this for chaining.
     */
    public BaseDialogFragment show(FragmentManager manager) {
        Logger.debugWith(tag, "show");
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
        return this;
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected View getCustomView() {
        return null;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    protected int getAnimationStyle() {
        return 0;
    }

    protected void onContentViewCreated(View contentView) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null when neither hook supplies a view, and then binding and onContentViewCreated
        // do not run.
        View view = null;
        if (getLayoutResId() > 0) {
            view = inflater.inflate(getLayoutResId(), container, false);
        } else if (getCustomView() != null) {
            view = getCustomView();
        }
        if (view != null) {
            this.unbinder = ButterKnife.bind(this, view);
            this.onContentViewCreated(view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinds before super so the bound view fields are released as the view is torn down.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The extra listener runs after DialogFragment's own dismiss handling.
        super.onDismiss(dialog);
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied on every start, so the hook values hold each time the
        // dialog becomes visible.
        Window window = getDialog().getWindow();
        //设置 背景透明
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams params = window.getAttributes();
            //拿到window属性设置width height
            params.width = getWidth();
            params.height = getHeight();
            params.dimAmount = getDimAmount();
            params.gravity = getGravity();
            window.setAttributes(params);
        }
    }

    public float getDimAmount() {
        return 0.2f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(this.isCanceledOnTouchOutside());

        // A style of 0, the default, leaves the window's own animations in place.
        if (dialog.getWindow() != null && getAnimationStyle() > 0) {
            dialog.getWindow().setWindowAnimations(getAnimationStyle());
        }
    }

    @Override
    public void dismiss() {
        // Avoids the IllegalStateException a plain dismiss can throw after the host's state is
        // saved.
        dismissAllowingStateLoss();
    }
}
