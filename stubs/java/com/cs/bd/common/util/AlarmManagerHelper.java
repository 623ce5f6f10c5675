// Stand-in for the vendor's alarm helper (com.cs.bd.common.util.AlarmManagerHelper): one
// CustomAlarm per name, on the application context.
package com.cs.bd.common.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AlarmManagerHelper {
    private static AlarmManagerHelper instance;
    private final Context context;
    private final Map<String, CustomAlarm> alarms = new HashMap<>();

    private AlarmManagerHelper(Context context) {
        this.context = context;
    }

    public static synchronized AlarmManagerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmManagerHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public synchronized CustomAlarm getAlarm(String name) {
        CustomAlarm alarm = alarms.get(name);
        if (alarm == null) {
            alarm = new CustomAlarm(context, name);
            alarms.put(name, alarm);
        }
        return alarm;
    }
}
