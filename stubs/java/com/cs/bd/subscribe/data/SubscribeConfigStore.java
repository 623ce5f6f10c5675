// Stand-in for the subscribe SDK's config store (com.cs.bd.subscribe.data.SubscribeConfigStore):
// the init values in memory, the user id in the preferences "subscribeSdkCfg", and whether this
// install is an upgrade (PackageManager: last update after first install).
package com.cs.bd.subscribe.data;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.cs.bd.common.util.storage.prefs.PreferencesFactory;
import com.cs.bd.subscribe.client.BuyChannelParams;

public class SubscribeConfigStore {
    private final Context context;
    private BuyChannelParams buyChannelParams = new BuyChannelParams(null, null);
    private String appKey;
    private String productId;

    public SubscribeConfigStore(Context context) {
        this.context = context;
    }

    public BuyChannelParams getBuyChannelParams() {
        return buyChannelParams;
    }

    public void setBuyChannelParams(BuyChannelParams params) {
        buyChannelParams = params != null ? params : new BuyChannelParams(null, null);
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUserId() {
        return PreferencesFactory.get(context, "subscribeSdkCfg", Context.MODE_PRIVATE).getString("user_id", null);
    }

    public void setUserId(String userId) {
        PreferencesFactory.get(context, "subscribeSdkCfg", Context.MODE_PRIVATE).edit().putString("user_id", userId).apply();
    }

    public boolean isUpgrade() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.lastUpdateTime > info.firstInstallTime;
        } catch (Exception e) {
            return false;
        }
    }
}
