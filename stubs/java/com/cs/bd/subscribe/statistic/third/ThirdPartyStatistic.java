// Stand-in for the subscribe SDK's reports to third-party analytics
// (com.cs.bd.subscribe.statistic.third.ThirdPartyStatistic): there is none here, so each report is
// written to the log under tag "ThirdPartyStatistic".
package com.cs.bd.subscribe.statistic.third;

import android.content.Context;
import android.util.Log;

public class ThirdPartyStatistic {

    public static void upload(Context context, String event, String value, String extra) {
        Log.d("ThirdPartyStatistic", event + " " + value + " " + extra);
    }

    public static void uploadBuyClick(Context context, String productId, String orderId, String skuType, String style) {
        Log.d("ThirdPartyStatistic", "buy_click " + productId + " " + skuType + " " + style);
    }

    public static void uploadPurchase(Context context, String productId, String orderId, String skuType) {
        Log.d("ThirdPartyStatistic", "purchase " + productId + " " + orderId + " " + skuType);
    }
}
