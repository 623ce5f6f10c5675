/*
 * Passes every alarm broadcast it receives to the AlarmScheduler singleton, which matches the
 * alarm by its request id.
 */
package com.hy.sfacer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hy.sfacer.common.init.AlarmScheduler;

/**
 * Receives AlarmScheduler's alarms (action com.hy.sfacer.action.ALARM_TASK) and hands them back to
 * it with their request id.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without the request id extra passes -1.
        AlarmScheduler.getInstance().onAlarmReceived(intent.getIntExtra(AlarmScheduler.KEY_REQUEST_ID, -1), intent);
    }
}
