// Stand-in for the subscribe SDK's own subscribe screen (com.cs.bd.subscribe.OfficialStyle, from
// its OfficialStyleLibrary). That library is not part of this build, so show() fails the way a
// missing library does; SubscribeManager then answers OFFICIAL_STYLE_UNAVAILABLE.
package com.cs.bd.subscribe;

import android.content.Context;

import com.cs.bd.subscribe.billing.BillingManager;
import com.cs.bd.subscribe.client.custom.SubscribeData;
import com.cs.bd.subscribe.client.param.SubscribeParams;

class OfficialStyle {

    static void show(Context context, SubscribeData data, SubscribeParams params, int styleId, String abGroup,
            String publicKey, BillingManager billingManager) {
        throw new NoClassDefFoundError("OfficialStyleLibrary");
    }
}
