// Stand-in for the subscribe SDK's public facade (com.cs.bd.subscribe.d_2): each call goes to the
// SDK's SubscribeManager (or its purchase query).
package com.cs.bd.subscribe;

import android.content.Context;

import com.cs.bd.subscribe.billing.BillingContract.QueryPurchasesListener;
import com.cs.bd.subscribe.client.BuyChannelParams;
import com.cs.bd.subscribe.client.SubscribeInitParams;
import com.cs.bd.subscribe.client.param.SubscribeParams;

public class d_2 {

    /** Init: stores the params and starts the SDK. */
    public static void a(Context context, SubscribeInitParams params, boolean notSplashResources) {
        SubscribeManager.getInstance(context).applyParams(params, notSplashResources);
    }

    /** Shows the subscribe page of the params' scene. */
    public static void a(Context context, SubscribeParams params) {
        SubscribeManager.getInstance(context).showSubscribe(context, params);
    }

    /** A new buy channel: kept when it differs from the stored one. */
    public static void a(Context context, BuyChannelParams params) {
        SubscribeManager manager = SubscribeManager.getInstance(context);
        if (!manager.isSameConfig(params)) {
            manager.getConfigStore().setBuyChannelParams(params);
        }
    }

    /** The purchases the user owns. */
    public static void a(Context context, QueryPurchasesListener listener) {
        PurchaseQuery.queryPurchases(context, listener);
    }
}
