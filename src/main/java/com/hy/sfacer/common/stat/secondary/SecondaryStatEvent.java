/*
 * Secondary statistics event: joins the builder's fields into one "||"-separated string and
 * uploads it under event id 396 and category 105.
 */
package com.hy.sfacer.common.stat.secondary;

import android.content.Context;

import com.cs.statistics.StatisticsManager;
import com.cs.statistics.bean.OptionBean;
import com.hy.sfacer.common.stat.base.StatEventBuilder;

public class SecondaryStatEvent extends StatEventBuilder {
    public SecondaryStatEvent(String eventCode) {
        super(eventCode);
    }

    @Override
    protected void dispatch(Context context) {
        // The field order matches the primary event and only the id differs; with only the code
        // "x" set, the record is "396||||x||1||||||||||||".
        StringBuffer content = new StringBuffer();
        content.append(String.valueOf(getEventId())).append("||").append(action)
                .append("||").append(eventCode).append("||").append(version)
                .append("||").append(subType).append("||").append(extra)
                .append("||").append(reason).append("||").append(source)
                .append("||").append(note).append("||").append(detail);

        // Uploads under category 105 and event 396 with the same null argument and option as the
        // primary event.
        StatisticsManager.getInstance(context).uploadStatisticData(getCategoryId(), getEventId(), content.toString(), null, new OptionBean[]{new OptionBean(3, true)});
    }

    @Override
    protected int getEventId() {
        return 396;
    }

    @Override
    protected int getCategoryId() {
        return 105;
    }
}
