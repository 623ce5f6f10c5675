/*
 * Schedules exact one-shot broadcasts that carry a request id, and handles them by id when they
 * arrive. scheduleAlarm wraps ACTION_ALARM, limited to this package, in a PendingIntent keyed by
 * the request id, so scheduling the same id again replaces the earlier alarm. For
 * REQUEST_STATE_REFRESH, onAlarmReceived tracks the subscribe state, sends a face event and
 * schedules itself again eight hours later. Together with startPeriodicSync this forms a repeating
 * cycle. Ids -1 to 3 are accepted and ignored.
 */
package com.hy.sfacer.common.init;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.common.stat.EventTracker;
import com.hy.sfacer.module.subscribe.SubscribeHelper;
import com.hy.sfacer.utils.AppsFlyerUtils;

public class AlarmScheduler {

    public static final String ACTION_ALARM = "com.hy.sfacer.action.ALARM_TASK";
    public static final String KEY_REQUEST_ID  = "requestId";
    /**
     * Id of the eight-hour refresh cycle; it is also used as the PendingIntent request code.
     */
    public static final int REQUEST_STATE_REFRESH = 999;
    private static AlarmScheduler instance;
    private android.app.AlarmManager alarmManager;
    private Context context;

    /**
     * SFaceApplication must already exist before the first getInstance call, because this
     * constructor reads its application context.
     */
    private AlarmScheduler() {
        context = SFaceApplication.getInstance().getApplicationContext();
        alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    }

    /**
     * Creates the single instance on the first call, checking again under the class lock so two
     * threads don't both build it.
     */
    public static AlarmScheduler getInstance() {
        if (null == instance) {
            synchronized (AlarmScheduler.class) {
                if (null == instance) {
                    instance = new AlarmScheduler();
                }
            }
        }
        return instance;
    }

    /**
     * Type 0 is AlarmManager.RTC_WAKEUP, so the delay is counted from wall-clock time.
     */
    public void schedule(int requestId, long delayInMillis) {
        scheduleAlarm(0, requestId, delayInMillis);
    }

    public synchronized void scheduleAlarm(int type, int requestId, long delayInMillis) {
        // A negative delay is dropped without scheduling anything; a delay of zero schedules the
        // alarm for now.
        if (delayInMillis < 0) {
            return;
        }

        try {
            Intent intent = new Intent(ACTION_ALARM);
            // Lets the broadcast reach the app even after it was force-stopped, while setPackage
            // keeps it inside this app.
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            intent.setPackage(context.getPackageName());
            intent.putExtra(KEY_REQUEST_ID, requestId);
            // Using the request id as the request code gives each id its own PendingIntent;
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            long executeTime=0;
            // Elapsed types count from boot, the others from the wall clock. For example, a delay
            // of 3600000 on type 0 fires one hour after System.currentTimeMillis().
            if(type == AlarmManager.ELAPSED_REALTIME || type == AlarmManager.ELAPSED_REALTIME_WAKEUP){
                executeTime = SystemClock.elapsedRealtime() + delayInMillis;
            }else{
                executeTime = System.currentTimeMillis() + delayInMillis;
            }
            // From KitKat on, set() may be batched and delivered late, so setExact is used to keep
            // the requested time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(type, executeTime, pendingIntent);
            } else {
                alarmManager.set(type, executeTime, pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startPeriodicSync(){
        refreshState();
        // 8 * 3600000L is eight hours in milliseconds (28,800,000).
        schedule(REQUEST_STATE_REFRESH,8 * 3600000L);
    }

    public void onAlarmReceived(int requestId, Intent intent) {
        switch (requestId) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            case REQUEST_STATE_REFRESH:
                AppsFlyerUtils.trackSubPageShow(SubscribeHelper.getInstance().getSubscribeState());
                refreshState();
                // Scheduling again here makes the refresh repeat every eight hours, as long as
                // each alarm is delivered.
                schedule(REQUEST_STATE_REFRESH, 8 * 3600000L);
                break;

        }
    }

    public void refreshState(){
       EventTracker.createFaceEvent().send();
    }
}
