// Stand-in for the subscribe SDK's paid-order record (com.cs.bd.subscribe.config.SubscribeInfo).
package com.cs.bd.subscribe.config;

public class SubscribeInfo {
    private String orderId;
    private String purchaseToken;
    private long purchaseTime;
    private String productId;
    private String channel;

    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public void setPurchaseToken(String purchaseToken) { this.purchaseToken = purchaseToken; }
    public void setPurchaseTime(long purchaseTime) { this.purchaseTime = purchaseTime; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setChannel(String channel) { this.channel = channel; }

    @Override
    public String toString() {
        return "SubscribeInfo{orderId=" + orderId + ", productId=" + productId + ", time=" + purchaseTime
                + ", channel=" + channel + "}";
    }
}
