/*
 * Uploads one statistics record by joining the inherited report fields into a single label string
 * separated by double pipes and sending it with fixed module and event ids.
 */
package com.hy.sfacer.common.stats;

import android.content.Context;

import com.cs.statistics.StatisticsManager;
import com.cs.statistics.bean.OptionBean;
import com.hy.sfacer.common.stats.base.BaseStatsReporter;

/**
 * 统计上报的模型定义
 */
public class StatsReporter extends BaseStatsReporter {

    public StatsReporter(String statsName) {
        super(statsName);
    }

    @Override
    protected void send(Context context) {
        // Field order is fixed: event id, statObject, operationCode, operationResult, entrance,
        // tab, position, associatedObject, adId, remark; a null reference field appears as the
        // text null.
        StringBuffer labels = new StringBuffer();
        labels.append(String.valueOf(getEventId())).append("||");
        labels.append(statObject).append("||");
        labels.append(operationCode).append("||");
        labels.append(operationResult).append("||");
        labels.append(entrance).append("||");
        labels.append(tab).append("||");
        labels.append(position).append("||");
        labels.append(associatedObject).append("||");
        labels.append(adId).append("||");
        // remark closes the string with no trailing separator, so the ten fields are joined by
        // nine separators.
        labels.append(remark);
        // The getEventId value is sent both as the event argument and as the first label field.
        StatisticsManager.getInstance(context).uploadStatisticData(getModuleId(), getEventId(), labels.toString(), null, new OptionBean[]{new OptionBean(3, true)});
    }

    @Override
    protected int getEventId() {
        return 1665;
    }

    @Override
    protected int getModuleId() {
        return 104;
    }
}
