// Stand-in for the subscribe SDK's page request (com.cs.bd.subscribe.client.param.SubscribeParams),
// built with builder().
package com.cs.bd.subscribe.client.param;

public class SubscribeParams {
    public ConfigStrategy configStrategy = ConfigStrategy.OnlineDataAndLocalData;
    public SubscribeScene scene;
    public SubscribeCallback iSubscribe;
    /** Price types to show; null shows all. */
    public int[] typeFilter;
    public String abTestConfigFileName;
    public String splashResourcesFileName;

    /** Where the page config comes from. */
    public enum ConfigStrategy {
        OnlineDataAndLocalData, LocalData
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final SubscribeParams params = new SubscribeParams();

        public Builder configStrategy(ConfigStrategy strategy) {
            params.configStrategy = strategy;
            return this;
        }

        public Builder scene(SubscribeScene scene) {
            params.scene = scene;
            return this;
        }

        public Builder callback(SubscribeCallback callback) {
            params.iSubscribe = callback;
            return this;
        }

        public SubscribeParams build() {
            return params;
        }
    }
}
