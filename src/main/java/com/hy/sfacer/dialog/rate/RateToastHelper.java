/*
 * Opens the app market and shows a long toast at the bottom with an icon and text. It then logs an
 * event, records the prompt in a PromptManager slot picked by the entrance, and a second later
 * posts TaggedValue(5) on the EventBus. The static checks read those same slots.
 */
package com.hy.sfacer.dialog.rate;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hy.sfacer.R;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.UserSession;
import com.hy.sfacer.common.data.wrapper.TaggedValue;
import com.hy.sfacer.common.init.PromptManager;
import com.hy.sfacer.common.stat.EventTracker;
import com.hy.sfacer.utils.EventBus;
import com.hy.sfacer.utils.MarketUtils;

public class RateToastHelper {

    public static void showRateToast(final int entrance, Activity activity, String iconPath, String content) {
        // The market is opened before the toast is built, so it opens even if the toast setup
        // after it fails.
        MarketUtils.openMarket(SFaceApplication.getInstance().getApplicationContext());
        Toast toast = new Toast(activity);
        View view = View.inflate(activity, R.layout.c7, null);
        ImageView icon = (ImageView) view.findViewById(R.id.kw);
        toast.setView(view);
        // bottom, full width
        toast.setGravity(87, 0, 0);
        toast.setDuration(1);
        TextView txt = (TextView) view.findViewById(R.id.xg);
        // These defaults cover any entrance other than 0 or 1. Entrance 0 logs "1" and records
        // slot 2, entrance 1 logs "2" and records slot 3, and any other value acts like 0 for the
        // event and the slot.
        String entranceString = "1";
        int index = 2;
        switch(entrance) {
            case 0:
                txt.setText(R.string.ko);
                entranceString = "1";
                index = 2;
                break;
            case 1:
                txt.setText(R.string.kn);
                entranceString = "2";
                index = 3;
        }
        com.bumptech.glide.Glide.with(activity).load(iconPath).into(icon);
        txt.setText(content);
        EventTracker.createPrimaryEvent("f000_rate_gp_toast").setEntrance(entranceString).upload();
        PromptManager.getInstance().setPromptTime(index, System.currentTimeMillis());
        PromptManager.getInstance().countPrompt(index);
        toast.show();
        SFaceApplication.postDelayed(new Runnable() {

            @Override
            public void run() {

                EventBus.post(new TaggedValue(5));
            }
        }, 1000L);
    }
    /**
     * True when either slot 2 or slot 3 reports that no prompt is needed.
     */
    public static boolean isRateLimited() {
        return !PromptManager.getInstance().isPromptNeeded(3) || !PromptManager.getInstance().isPromptNeeded(2);
    }
    public static boolean isLoggedIn() {
        return UserSession.getInstance().isLoggedIn();
    }
    public static boolean canShowRate() {
        // Requires a logged-in user, neither toast slot limited, and slot 1 still needing a
        // prompt.
        return isLoggedIn() && !isRateLimited() && PromptManager.getInstance().isPromptNeeded(1);
    }
}
