/*
 * Reports configuration by starting the CsClient singleton with the app channel, the current AB
 * test id and the client's own config, and gives BaseConfigReporter fixed event and module ids.
 */
package com.hy.sfacer.common.config;

import android.content.Context;

import com.cs.sdk.CsClient;
import com.hy.sfacer.common.abtest.AbTestManager;
import com.hy.sfacer.common.stats.base.BaseConfigReporter;
import com.hy.sfacer.utils.Constants;

public class ConfigReporter extends BaseConfigReporter {

    @Override
    protected void send(Context context) {
        // The same client instance feeds its own getConfig() back into start, so the reported
        // config is whatever that client currently holds.
        CsClient client = CsClient.getInstance(context);
        client.start(Constants.CHANNEL, false, false, AbTestManager.getInstance().getAbTestId(), client.getConfig(), null);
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
