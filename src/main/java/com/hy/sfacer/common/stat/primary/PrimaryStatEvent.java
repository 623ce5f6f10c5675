/*
 * Primary statistics event: joins the builder's fields into one "||"-separated string and uploads
 * it under event id 1665 and category 104.
 */
package com.hy.sfacer.common.stat.primary;

import android.content.Context;

import com.cs.statistics.StatisticsManager;
import com.cs.statistics.bean.OptionBean;
import com.hy.sfacer.common.stat.base.StatEventBuilder;

public class PrimaryStatEvent extends StatEventBuilder {

    public PrimaryStatEvent(String eventCode) {
        super(eventCode);
    }

    @Override
    protected void dispatch(Context context) {

        // Field order is id, action, code, version, subType, extra, reason, source, note, detail;
        // with only the code "x" set, this gives "1665||||x||1||||||||||||".
        StringBuffer content = new StringBuffer();
        content.append(String.valueOf(getEventId())).append("||").append(action)
                .append("||").append(eventCode).append("||").append(version)
                .append("||").append(subType).append("||").append(extra)
                .append("||").append(reason).append("||").append(source).append("||").append(note)
                .append("||").append(detail);

        // The record is sent with the category and event ids from the overrides below, null as the
        // fourth argument, and one option built from 3 and true.
        StatisticsManager.getInstance(context).uploadStatisticData(getCategoryId(), getEventId(), content.toString(), null, new OptionBean[]{new OptionBean(3, true)});
    }

    @Override
    protected int getEventId() {
        return 1665;
    }

    @Override
    protected int getCategoryId() {
        return 104;
    }
}
