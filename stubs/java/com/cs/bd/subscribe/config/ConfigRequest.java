// Stand-in for the subscribe SDK's page-resource request (com.cs.bd.subscribe.config.ConfigRequest).
// The SDK's own config service is not stood in: request() asks nothing, so the SDK keeps its local
// splash resources.
package com.cs.bd.subscribe.config;

import android.content.Context;

public class ConfigRequest {
    public ConfigRequest(Context context) {
    }

    public void request() {
    }
}
