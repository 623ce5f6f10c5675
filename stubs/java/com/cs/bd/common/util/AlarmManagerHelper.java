// Stand-in for the vendor's alarm helper (com.cs.bd.common.util.AlarmManagerHelper): one
// CustomAlarm per name.
package com.cs.bd.common.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AlarmManagerHelper {
    private static AlarmManagerHelper instance;
    private final Map<String, CustomAlarm> alarms = new HashMap<>();

    public static synchronized AlarmManagerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmManagerHelper();
        }
        return instance;
    }

    public synchronized CustomAlarm getAlarm(String name) {
        CustomAlarm alarm = alarms.get(name);
        if (alarm == null) {
            alarm = new CustomAlarm();
            alarms.put(name, alarm);
        }
        return alarm;
    }
}
