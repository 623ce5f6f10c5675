/*
 * A stat event whose dispatch starts the CsClient singleton for this product with the current A/B
 * group, passing the client's own current config back to it; the event and category ids identify
 * it to StatEventBase.
 */
package com.hy.sfacer.common.init.refresh;

import android.content.Context;

import com.cs.sdk.CsClient;
import com.hy.sfacer.common.abtest.AbTestManager;
import com.hy.sfacer.common.stat.base.StatEventBase;
import com.hy.sfacer.utils.AppConstants;

public class RefreshStateTask extends StatEventBase {
    @Override
    protected void dispatch(Context context) {
        CsClient client = CsClient.getInstance(context);
        client.start(AppConstants.PRODUCT_ID, false, false, AbTestManager.getInstance().getGroup(), client.getConfig(), null);
    }
    @Override
    protected int getEventId() {
        return 396;
    }

    @Override
    protected int getCategoryId() {
        return 19;
    }
}
