// Stand-in for the subscribe SDK's AB-test config request (com.cs.bd.subscribe.config.AbTestRequest).
// The SDK's own AB service is not stood in: request() asks nothing, so the SDK keeps its local
// config (the asset SubscribeAb.json).
package com.cs.bd.subscribe.config;

import android.content.Context;

public class AbTestRequest {
    public AbTestRequest(Context context) {
    }

    public void request() {
    }
}
