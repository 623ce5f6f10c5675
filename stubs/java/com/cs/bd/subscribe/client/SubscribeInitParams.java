// Stand-in for the subscribe SDK's init params (com.cs.bd.subscribe.client.SubscribeInitParams),
// built with builder().
package com.cs.bd.subscribe.client;

public class SubscribeInitParams {
    public BuyChannelParams buyChannelParams;
    public String appKey;
    public String productId;
    public boolean enabled;
    public String publicKey;
    public String channel;
    public long installTime;
    public boolean cleanCache;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "SubscribeInitParams{" + buyChannelParams + ", channel=" + channel + ", installTime=" + installTime
                + ", enabled=" + enabled + ", cleanCache=" + cleanCache + "}";
    }

    public static class Builder {
        private final SubscribeInitParams params = new SubscribeInitParams();

        public Builder buyChannelParams(BuyChannelParams buyChannelParams) {
            params.buyChannelParams = buyChannelParams;
            return this;
        }

        public Builder channel(String channel) {
            params.channel = channel;
            return this;
        }

        public Builder installTime(long installTime) {
            params.installTime = installTime;
            return this;
        }

        public Builder publicKey(String publicKey) {
            params.publicKey = publicKey;
            return this;
        }

        public Builder cleanCache(boolean cleanCache) {
            params.cleanCache = cleanCache;
            return this;
        }

        public SubscribeInitParams build() {
            return params;
        }
    }
}
