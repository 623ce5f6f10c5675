// Stand-in for the subscribe SDK's config listener (com.cs.bd.subscribe.client.param.ConfigChangeListener).
package com.cs.bd.subscribe.client.param;

public interface ConfigChangeListener {
    void onConfigChanged();
}
