// Stand-in for the vendor's named alarm group (com.cs.bd.common.util.CustomAlarm): repeating alarms
// by id, run on the main looper with a Handler (an alarm lives as long as the process).
package com.cs.bd.common.util;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

public class CustomAlarm {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<Runnable> alarms = new SparseArray<>();

    public interface OnAlarmListener {
        void onAlarm(int id);
    }

    /** Runs the listener firstDelay ms from now, then every interval ms, until cancelAlarm(id). */
    public synchronized void alarmRepeat(final int id, long firstDelay, final long interval, boolean wakeUp,
            final OnAlarmListener listener) {
        cancelAlarm(id);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, interval);
                listener.onAlarm(id);
            }
        };
        alarms.put(id, task);
        handler.postDelayed(task, firstDelay);
    }

    public synchronized void cancelAlarm(int id) {
        Runnable task = alarms.get(id);
        if (task != null) {
            handler.removeCallbacks(task);
            alarms.remove(id);
        }
    }
}
