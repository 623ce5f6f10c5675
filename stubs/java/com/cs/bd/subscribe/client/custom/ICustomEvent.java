// Stand-in for the subscribe SDK's page events (com.cs.bd.subscribe.client.custom.ICustomEvent):
// what the app's subscribe page reports back to the SDK.
package com.cs.bd.subscribe.client.custom;

import android.app.Activity;

import com.cs.bd.subscribe.client.param.SubscribeCallback;
import com.cs.bd.subscribe.client.param.SubscribeScene;

public interface ICustomEvent {
    void onShow(SubscribeScene scene);

    void onBuyClick(Activity activity, SubscribeScene scene, SubscribeData.SkuItem sku, String userId,
            SubscribeCallback callback);

    void onExit(SubscribeScene scene, ExitType type);
}
