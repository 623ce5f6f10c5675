/*
 * Shows a toast from a string resource id or from text. It skips id 0 and null or empty text, and
 * hands the display to SFaceApplication.postToMainThread using the application context.
 */
package com.hy.sfacer.utils;

import android.text.TextUtils;

import com.hy.sfacer.SFaceApplication;

public class ToastUtils {
    public ToastUtils() {
    }

    public static void showToast(final int strId) {
        if(strId != 0) {
            SFaceApplication.postToMainThread(new Runnable() {
                public void run() {
                    // The third argument 0 is the duration, equal to Toast.LENGTH_SHORT.
                    me.drakeet.support.toast.ToastCompat.makeText(SFaceApplication.getInstance().getApplicationContext(), strId, 0).show();
                }
            });
        }

    }

    public static void showToast(final String message) {
        if(!TextUtils.isEmpty(message)) {
            SFaceApplication.postToMainThread(new Runnable() {
                public void run() {
                    me.drakeet.support.toast.ToastCompat.makeText(SFaceApplication.getInstance().getApplicationContext(), message, 0).show();
                }
            });
        }

    }
}
