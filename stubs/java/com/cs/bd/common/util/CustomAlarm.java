// Stand-in for the vendor's named alarm group (com.cs.bd.common.util.CustomAlarm): repeating alarms
// by id through android.app.AlarmManager; each fires a broadcast to this process (action
// "<package>.CustomAlarm.<name>", extra "id") that a receiver registered here hands to the listener.
package com.cs.bd.common.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.util.SparseArray;

public class CustomAlarm {
    private final Context context;
    private final String action;
    private final SparseArray<OnAlarmListener> listeners = new SparseArray<>();
    private boolean registered;

    public interface OnAlarmListener {
        void onAlarm(int id);
    }

    CustomAlarm(Context context, String name) {
        this.context = context;
        this.action = context.getPackageName() + ".CustomAlarm." + name;
    }

    /** Fires firstDelay ms from now, then every interval ms, until cancelAlarm(id). */
    public synchronized void alarmRepeat(int id, long firstDelay, long interval, boolean wakeUp, OnAlarmListener listener) {
        if (!registered) {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    int alarmId = intent.getIntExtra("id", -1);
                    OnAlarmListener l;
                    synchronized (CustomAlarm.this) {
                        l = listeners.get(alarmId);
                    }
                    if (l != null) {
                        l.onAlarm(alarmId);
                    }
                }
            }, new IntentFilter(action));
            registered = true;
        }
        listeners.put(id, listener);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(wakeUp ? AlarmManager.ELAPSED_REALTIME_WAKEUP : AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + firstDelay, interval, pendingIntent(id));
    }

    public synchronized void cancelAlarm(int id) {
        listeners.remove(id);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent(id));
    }

    private PendingIntent pendingIntent(int id) {
        Intent intent = new Intent(action).setPackage(context.getPackageName()).putExtra("id", id);
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
