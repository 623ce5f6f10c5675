/*
 * Builds and shows a confirm dialog whose texts come from its arguments Bundle, which is filled
 * either by Builder or by showTypedDialog. onContentViewCreated reads those arguments, fills the
 * four text views with defaults for missing values, and wires both buttons to dismiss the dialog
 * and then call the listener. The listener is kept only in a field that is set apart from the
 * arguments, so it has to be set before a button is pressed if the answer is to reach anyone.
 */
package com.hy.sfacer.dialog.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.hy.sfacer.R;
import com.hy.sfacer.dialog.base.BaseDialogFragment;

/**
 * Two-button confirm dialog: a title, a message, a positive and a negative button. Either button
 * tells the listener and closes the dialog; cancelling it (back key) counts as the negative one.
 */
public class AlertDialogFragment extends BaseDialogFragment {

    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    /**
     * Holds a string resource id. A non-zero value here overrides any KEY_MESSAGE text, and 0,
     * which the Bundle returns when the key is absent, means KEY_MESSAGE is used.
     */
    private static final String KEY_MESSAGE_RES = "message_res";
    private static final String KEY_POSITIVE = "positive";
    private static final String KEY_NEGATIVE = "negative";

    /**
     * This is not part of the arguments, so a fragment rebuilt from its Bundle alone has no
     * listener, and its buttons only close it.
     */
    private DialogListener listener;

    /**
     * Receives the button the user chose. Both answers do nothing unless overridden.
     */
    public static class DialogListener {
        public void onConfirm() {
        }

        public void onCancel() {
        }
    }

    /**
     * Collects texts into one Bundle that build() hands to the fragment. It cannot set a message
     * resource or a listener, so setListener has to be called on the built dialog.
     */
    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder setTitle(String title) {
            args.putString(KEY_TITLE, title);
            return this;
        }

        public Builder setMessage(String message) {
            args.putString(KEY_MESSAGE, message);
            return this;
        }

        public Builder setPositiveText(String text) {
            args.putString(KEY_POSITIVE, text);
            return this;
        }

        public Builder setNegativeText(String text) {
            args.putString(KEY_NEGATIVE, text);
            return this;
        }

        public AlertDialogFragment build() {
            AlertDialogFragment dialog = new AlertDialogFragment();
            dialog.setArguments(args);
            return dialog;
        }
    }

    /**
     * Shows at once a dialog whose message is the string resource type, with OK and Cancel.
     */
    public static AlertDialogFragment showTypedDialog(FragmentManager manager, int type, DialogListener listener) {
        Bundle args = new Bundle();
        // With type 0 the message lookup falls back to KEY_MESSAGE, which this path never sets, so
        // the message view is hidden.
        args.putInt(KEY_MESSAGE_RES, type);
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setArguments(args);
        dialog.setListener(listener);
        dialog.showDialog(manager);
        return dialog;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void showDialog(FragmentManager manager) {
        show(manager);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_alert;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        // Missing arguments are treated as an empty Bundle, so every text falls back to its
        // default, and the message falls back to null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String message = args.getString(KEY_MESSAGE);
        if (args.getInt(KEY_MESSAGE_RES) != 0) {
            message = getString(args.getInt(KEY_MESSAGE_RES));
        }
        // getString with a default also returns the default when the stored value is null. So
        // setTitle(null) still shows R.string.er, while setTitle("") hides the title.
        setText(contentView, R.id.alert_title, args.getString(KEY_TITLE, getString(R.string.er)));
        setText(contentView, R.id.alert_message, message);
        setText(contentView, R.id.alert_positive, args.getString(KEY_POSITIVE, getString(R.string.p5)));
        setText(contentView, R.id.alert_negative, args.getString(KEY_NEGATIVE, getString(R.string.iw)));
        contentView.findViewById(R.id.alert_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not run onCancel below, so each button press reports exactly one
                // answer.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        contentView.findViewById(R.id.alert_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    private static void setText(View root, int id, String text) {
        TextView view = root.findViewById(id);
        view.setText(text);
        // An empty or null text hides the view with GONE, so a blank title, message or button
        // takes no space in the layout.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs when the dialog is cancelled rather than dismissed by code, for example by the back
        // key. It reports the same onCancel as the negative button.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }
}
