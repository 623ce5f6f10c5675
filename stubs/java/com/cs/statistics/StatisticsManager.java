// Stand-in for the vendor statistics SDK (com.cs.statistics.StatisticsManager). There is no
// statistics server to upload to: each record is written to the log under tag "StatisticsManager".
package com.cs.statistics;

import android.content.Context;
import android.util.Log;

import com.cs.statistics.bean.OptionBean;

public class StatisticsManager {
    private static StatisticsManager instance;

    private StatisticsManager() {
    }

    public static synchronized StatisticsManager getInstance(Context context) {
        if (instance == null) {
            instance = new StatisticsManager();
        }
        return instance;
    }

    /** Records one statistic: its category (log id), event id and "||"-joined content. */
    public void uploadStatisticData(int categoryId, int eventId, String content, Object extra, OptionBean... options) {
        Log.d("StatisticsManager", categoryId + "/" + eventId + ": " + content);
    }
}
