// Stand-in for the subscribe SDK's result (com.cs.bd.subscribe.client.param.SubscribeResult): a
// status code and, after a purchase, the purchase.
package com.cs.bd.subscribe.client.param;

import com.cs.bd.subscribe.StatusCode;
import com.cs.bd.subscribe.billing.Purchase;

public class SubscribeResult {
    private final StatusCode statusCode;
    private Purchase purchase;

    public SubscribeResult(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }
}
