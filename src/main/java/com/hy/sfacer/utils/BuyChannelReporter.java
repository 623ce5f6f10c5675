/*
 * Both methods fetch the FirebaseAnalytics instance for the running application on every call, so
 * neither keeps state between calls.
 */
package com.hy.sfacer.utils;

import android.os.Bundle;

import com.cs.bd.subscribe.billing.Purchase;
import com.cs.bd.subscribe.billing.PurchaseResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hy.sfacer.SFaceApplication;

/**
 * Reports the user's subscription to analytics, beside the buy-channel properties SdkInitializer
 * writes there: each owned purchase as an event, and the state SubscribeHelper gives as a user
 * property.
 */
public class BuyChannelReporter {

    /**
     * Logs one subscribe_purchase event per purchase, with its sku and order id; a result with no
     * purchases logs nothing.
     */
    public static void reportPurchase(PurchaseResult result) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(SFaceApplication.getInstance());
        for (Purchase purchase : result.getPurchases()) {
            Bundle params = new Bundle();
            params.putString("sku", purchase.getSku());
            params.putString("order_id", purchase.getOrderId());
            analytics.logEvent("subscribe_purchase", params);
        }
    }

    /**
     * User properties take strings, so the flag is stored as "1" when subscribed and "0"
     * otherwise.
     */
    public static void reportSubscribeState(boolean state) {
        FirebaseAnalytics.getInstance(SFaceApplication.getInstance())
                .setUserProperty("subscribe_state", state ? "1" : "0");
    }
}
