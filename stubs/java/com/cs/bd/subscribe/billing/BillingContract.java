// Stand-in for the subscribe SDK's billing listeners (com.cs.bd.subscribe.billing.BillingContract).
package com.cs.bd.subscribe.billing;

import com.cs.bd.subscribe.StatusCode;

import java.util.List;

public interface BillingContract {

    interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onPurchasesUpdated(PurchaseResult purchaseResult);

        void onQueryPurchasesFinished(PurchaseResult purchaseResult);
    }

    interface QueryPurchasesListener {
        void onQueryPurchasesFinished(PurchaseResult purchaseResult);
    }

    interface SkuDetailsListener {
        void onSkuDetailsResponse(StatusCode statusCode, List<SkuDetails> skuDetailsList);
    }
}
