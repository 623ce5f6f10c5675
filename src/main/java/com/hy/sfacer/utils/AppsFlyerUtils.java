/*
 * Static helpers that send subscription funnel events to AppsFlyer using the application context,
 * then write the same value map, serialized by Gson, to the debug log. Each method builds a fresh
 * map, sends it under a fixed literal event name, and logs it; the String fields only prefix log
 * lines. trackTruePaySuccess reads a stored scene id and a sent flag from the "common"
 * PreferenceStore, and sets the flag after sending so that later calls skip.
 */
package com.hy.sfacer.utils;

import com.appsflyer.AppsFlyerLib;
import com.cs.bd.subscribe.billing.Purchase;
import com.cs.bd.subscribe.billing.PurchaseResult;
import com.cs.bd.subscribe.client.param.SubscribeScene;
import com.google.gson.Gson;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.debug.Logger;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerUtils {

    public static String TAG = "AFUtils";
    public static String subscribeShowEvent = "subscribeShow";
    public static String subProductClickEvent = "subProductClick";

    public static String subscribeSuccessEvent = "subscribeSuccess";
    public static String paySuccessEvent = "paySuccess";

    public static void trackSubPageShow(SubscribeScene pageBean) {
        // A null scene sends nothing.
        if (null == pageBean) {
            return;
        }
        // scene数据 key为"scene"
        Map<String, Object> map = new HashMap<>();
        map.put("scene", pageBean.getSceneId());
        AppsFlyerLib.getInstance().logEvent(SFaceApplication.getContext(), "sub_page_show", map);

        // log
        Logger.logDebugArgs(TAG, subscribeShowEvent + ", event=sub_page_show, value="
                + new Gson().toJson(map));
    }

    public static void trackSubPageClick(String subProductId) {
        // A null product id sends nothing.
        if (null == subProductId) {
            return;
        }
        // product_id数据 key为"product_id" value为subProductId
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", subProductId);
        AppsFlyerLib.getInstance().logEvent(SFaceApplication.getContext(), "sub_page_click", map);

        // log
        Logger.logDebugArgs(TAG, subProductClickEvent + ", event=sub_page_click, value="
                + new Gson().toJson(map));
    }

    /**
     * Returns the sent map as JSON, or an empty string when pageBean is null, in which case
     * nothing is tracked.
     */
    public static String trackSubSuccess(SubscribeScene pageBean, String order_id, String subsSku) {
        if (null == pageBean) {
            return "";
        }
        // scene数据 key为"scene" value为pageBean
        boolean isFirst = SFaceApplication.isFirstOpen();
        // time is "first" when SFaceApplication reports a first open, otherwise "second".
        String time = isFirst ? "first" : "second";

        Map<String, Object> map = new HashMap<>();
        map.put("scene", pageBean.getSceneId());
        map.put("order_id", order_id);
        // The SKU id is sent under the period key.
        map.put("period", subsSku);
        map.put("time", time);
        AppsFlyerLib.getInstance().logEvent(SFaceApplication.getContext(), "sub_success", map);

        // log
        Logger.logDebugArgs("AFUtils", subscribeSuccessEvent + ", event=sub_success, value="
                + new Gson().toJson(map));

        // A second Gson serialization of the same map, returned to the caller.
        return new Gson().toJson(map);
    }

    public static void trackPaySuccess(boolean isSub) {
        // 必须订阅成功后调用
        if (!isSub) {
            return;
        }
        // is_sub数据 key为"is_subscribed" value为isSub
        Map<String, Object> map = new HashMap<>();
        map.put("is_subscribed", isSub);
        AppsFlyerLib.getInstance().logEvent(SFaceApplication.getContext(), "pay_success", map);

        // log
        Logger.logDebugArgs(TAG, paySuccessEvent + ", event=pay_success, value="
                + new Gson().toJson(map));
    }

    public static void trackTruePaySuccess(PurchaseResult order) {
        //truePaySuccess
        int truePaySceneId = PreferenceStore.getInstance("common").getInt("key_true_pay_success_scene_id", -1);
        if (truePaySceneId != -1
                && !PreferenceStore.getInstance("common").getBoolean("key_true_pay_success_had_send", false)) {
            // getPurchases() must hold at least one order; only the first one is checked.
            Purchase purchaseOrder = order.getPurchases().get(0);
            // Milliseconds elapsed since the first purchase's recorded purchase time.
            long studyTime = System.currentTimeMillis() - purchaseOrder.getPurchaseTime();
            // Example: a purchase made 2 days ago gives 172800000, below the threshold, so nothing
            // is sent and a later call checks again.
            if (studyTime >= 259200000) { // 3 * 24 * 60 * 60 * 1000
                Map<String, Object> trackMap = new HashMap<>();
                trackMap.put("order_id", purchaseOrder.getOrderId());
                trackMap.put("sku", purchaseOrder.getSku());
                trackMap.put("scene", truePaySceneId);
                AppsFlyerLib.getInstance().logEvent(SFaceApplication.getContext(), "true_pay_success", trackMap);

                // log
                Logger.logDebugArgs(TAG, "truePaySuccess, " + purchaseOrder.getPurchaseTime() + ", "
                        + studyTime + ", event=true_pay_success, value="
                        + new Gson().toJson(trackMap));

                // Set only after a send, so calls made before three days have passed leave the
                // event pending.
                PreferenceStore.getInstance("common").putBoolean("key_true_pay_success_had_send", true);
            }
        }
    }

    public static void trackPurchase(float price, String sku) {
        Map<String, Object> trackMap = new HashMap<>();
        // Revenue is sent as passed in, and currency is fixed to USD whatever the price's source.
        trackMap.put("af_revenue", price);
        trackMap.put("af_content_type", "subs");
        trackMap.put("af_content_id", sku);
        trackMap.put("af_currency", "USD");

        AppsFlyerLib.getInstance().logEvent(SFaceApplication.getContext(), "af_purchase", trackMap);

        // log
        Logger.logDebugArgs(TAG, "afPurchaseEvent, PURCHASE, name=af_purchase, value="
                + new Gson().toJson(trackMap));
    }
}
