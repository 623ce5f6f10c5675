// Stand-in for the vendor's basic-info client (com.cs.sdk.CsClient): start() records the product,
// its two switches and the AB group as a basic-info statistic (category 19, event 396) through
// the StatisticsManager stand-in; getConfig() is the config the client was last started with.
package com.cs.sdk;

import android.content.Context;
import android.os.Bundle;

import com.cs.statistics.StatisticsManager;

public class CsClient {
    private static CsClient instance;
    private final Context context;
    private Bundle config = new Bundle();

    private CsClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized CsClient getInstance(Context context) {
        if (instance == null) {
            instance = new CsClient(context);
        }
        return instance;
    }

    public void start(String productId, boolean first, boolean second, String group, Bundle config, Object extra) {
        if (config != null) {
            this.config = config;
        }
        StatisticsManager.getInstance(context).uploadStatisticData(19, 396,
                productId + "||" + first + "||" + second + "||" + group, null);
    }

    public Bundle getConfig() {
        return config;
    }
}
