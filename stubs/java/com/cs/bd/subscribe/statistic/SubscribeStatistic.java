// Stand-in for the subscribe SDK's statistics (com.cs.bd.subscribe.statistic.SubscribeStatistic):
// each record goes to the statistics stand-in (StatisticsManager) as "||"-joined fields.
package com.cs.bd.subscribe.statistic;

import android.content.Context;
import android.text.TextUtils;

import com.cs.statistics.StatisticsManager;

public class SubscribeStatistic {
    private static final int CATEGORY = 105;

    public static void init(Context context) {
    }

    public static void uploadShow(Context context, String code, String scene, String style, String abGroup, String skus) {
        upload(context, "show", code, scene, style, abGroup, skus);
    }

    public static void uploadBuyClick(Context context, String type, String scene, String style, String abGroup, String sku) {
        upload(context, "buy_click", type, scene, style, abGroup, sku);
    }

    public static void uploadPurchaseResult(Context context, String result, String productId, String skuType,
            String responseCode, String scene, String style, String orderId, String abGroup) {
        upload(context, "purchase_result", result, productId, skuType, responseCode, scene, style, orderId, abGroup);
    }

    public static void uploadPurchaseState(Context context, String owned, String renewing, String productId,
            String orderId, String skuType) {
        upload(context, "purchase_state", owned, renewing, productId, orderId, skuType);
    }

    public static void uploadExit(Context context, String exitCode, String scene, String style, String abGroup, String skus) {
        upload(context, "exit", exitCode, scene, style, abGroup, skus);
    }

    private static void upload(Context context, String event, String... fields) {
        StatisticsManager.getInstance(context).uploadStatisticData(CATEGORY, 0, event + "||" + TextUtils.join("||", fields), null);
    }
}
