// Stand-in for the subscribe SDK's hook for the app's own subscribe page
// (com.cs.bd.subscribe.client.custom.CustomSubscribeUi).
package com.cs.bd.subscribe.client.custom;

public interface CustomSubscribeUi {
    void show(SubscribeData data, ICustomEvent event);
}
