/*
 * Keeps display metrics, read once from a context, in static fields. Small helpers measure, show
 * or hide views, convert dp to pixels and dismiss the soft keyboard.
 */
package com.hy.sfacer.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hy.sfacer.SFaceApplication;

public class ViewUtils {
    private static boolean initialized = false;
    private static long threadId;
    public static float density;
    public static int screenWidth;
    public static int screenHeight;

    public ViewUtils() {
    }

    /**
     * Measures with no size limit on either axis, so the view reports its own desired size.
     * Callers read it afterwards from getMeasuredWidth and getMeasuredHeight.
     */
    public static void measureView(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Runs only once, and later calls return at once. The cached values therefore stay those of
     * the first context, even if the screen size later changes.
     */
    public static void init(Context context) {
        if(!initialized) {
            density = context.getResources().getDisplayMetrics().density;
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            threadId = Thread.currentThread().getId();
            initialized = true;
        }
    }

    public static int dpToPx(float dp, Context context) {
        if(!initialized) {
            init(context);
        }

        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28px.
        return (int)(dp * density + 0.5F);
    }

    public static int getScreenWidth(Context context) {
        init(context);
        return screenWidth;
    }

    public static void hideKeyboard(IBinder token) {
        InputMethodManager imm = (InputMethodManager)SFaceApplication.getInstance().getSystemService("input_method");
        if(imm != null) {
            imm.hideSoftInputFromWindow(token, 0);
        }

    }
}
