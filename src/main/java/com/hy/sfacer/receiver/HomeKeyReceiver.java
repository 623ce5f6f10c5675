/*
 * Receives the system-dialog-close broadcast and, based on its reason extra, fans home and
 * recent-apps presses out to a static listener list shared by all receiver instances. Listeners
 * join through registerListener, and this class has no way to remove them. A recent-apps press
 * notifies every listener and stamps lastHomeKeyTime. A home press within the following 10 seconds
 * is skipped for AbstractHomeKeyListener subclasses but still delivered to plain listeners.
 */
package com.hy.sfacer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hy.sfacer.debug.Logger;

import java.util.ArrayList;
import java.util.List;

public class HomeKeyReceiver extends BroadcastReceiver {

    /**
     * Static, so registrations outlive any receiver instance; duplicates are rejected via
     * contains, which uses equals.
     */
    private static List<HomeKeyListener> listeners = new ArrayList<>();
    private static long lastHomeKeyTime = 0;

    public static void registerListener(HomeKeyListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public interface HomeKeyListener {

        void onHomeKeyPressed();
    }

    public abstract static class AbstractHomeKeyListener implements HomeKeyListener {

    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            // The reason extra tells which key closed the dialogs; lock and assist are recognised
            // but do nothing.
            String reason = intent.getStringExtra("reason");
            if ("homekey".equals(reason)) {
                //home键处理点击事件
                if (listeners != null && listeners.size() > 0) {
                    for (HomeKeyListener listener : listeners) {
                        if (listener == null) {
                            continue;
                        }
                        if (listener instanceof AbstractHomeKeyListener) {
                            // Example: recent-apps at t=0 and home at t=8000 ms gives 8000, not
                            // above 10000, so the abstract listener is skipped; a home press at
                            // t=12000 would reach it.
                            if (System.currentTimeMillis() - lastHomeKeyTime > 10 * 1000) {
                                listener.onHomeKeyPressed();
                            } else {
                                Logger.logError("LOG_TAG", "距离上次点击任务键盘点击不超过 10s，忽略本次 home 键消息");
                            }
                        } else {
                            listener.onHomeKeyPressed();
                        }
                    }
                }
            } else if ("recentapps".equals(reason)) {
                //多任务（recent apps）键处理点击事件
                lastHomeKeyTime = System.currentTimeMillis();
                // On recent-apps every non-null listener is notified, abstract or not, with no
                // time check.
                for (HomeKeyListener listener : listeners) {
                    if (listener == null) {
                        continue;
                    }
                    listener.onHomeKeyPressed();
                }

            } else if ("lock".equals(reason)) {
                //锁屏键处理点击事件
            } else if ("assist".equals(reason)) {
                //长按home键处理点击事件

            }
        }
    }
}
