// Stand-in for the subscribe SDK's billing statistic hook (com.cs.bd.subscribe.statistic.StatisticListener).
package com.cs.bd.subscribe.statistic;

import android.content.Context;

public interface StatisticListener {
    void onStatistic(Context context, String event, String value, String extra);
}
