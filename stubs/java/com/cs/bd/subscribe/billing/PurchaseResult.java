// Stand-in for the subscribe SDK's billing answer (com.cs.bd.subscribe.billing.PurchaseResult): a
// status code and the purchases it concerns (null when none).
package com.cs.bd.subscribe.billing;

import com.cs.bd.subscribe.StatusCode;

import java.util.List;

public class PurchaseResult {
    private final StatusCode responseCode;
    private final List<Purchase> purchases;

    public PurchaseResult(StatusCode responseCode, List<Purchase> purchases) {
        this.responseCode = responseCode;
        this.purchases = purchases;
    }

    public StatusCode getResponseCode() {
        return responseCode;
    }

    public List<Purchase> getPurchases() {
        return purchases;
    }
}
