package com.hy.sfacer.common.config;

import android.content.Context;

import com.cs.a.f_2;
import com.hy.sfacer.common.abtest.AbTestManager;
import com.hy.sfacer.common.stats.base.BaseConfigReporter;
import com.hy.sfacer.utils.Constants;

public class ConfigReporter extends BaseConfigReporter {

    @Override
    protected void send(Context context) {
        f_2 client = f_2.a(context);
        client.a(Constants.CHANNEL, false, false, AbTestManager.getInstance().getAbTestId(), client.e(), null);
    }

    @Override
    protected int getEventId() {
        return 396;
    }

    @Override
    protected int getModuleId() {
        return 19;
    }
}
