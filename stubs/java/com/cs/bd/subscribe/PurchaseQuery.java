// Stand-in for the subscribe SDK's owned-purchase query (com.cs.bd.subscribe.PurchaseQuery): asks
// the billing stand-in, which owns only what a purchase flow completed.
package com.cs.bd.subscribe;

import android.content.Context;

import com.cs.bd.subscribe.billing.BillingContract.QueryPurchasesListener;
import com.cs.bd.subscribe.billing.BillingManager;

class PurchaseQuery {

    static void queryPurchases(Context context, QueryPurchasesListener listener) {
        listener.onQueryPurchasesFinished(BillingManager.ownedPurchases(context));
    }
}
