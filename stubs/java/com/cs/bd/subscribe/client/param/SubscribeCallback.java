// Stand-in for the subscribe SDK's result callback (com.cs.bd.subscribe.client.param.SubscribeCallback).
package com.cs.bd.subscribe.client.param;

public interface SubscribeCallback {
    void onResult(SubscribeResult result);
}
