// Stand-in for the subscribe SDK's product details (com.cs.bd.subscribe.billing.SkuDetails).
package com.cs.bd.subscribe.billing;

public class SkuDetails {
    private final String sku;
    private final String type;

    public SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }
}
