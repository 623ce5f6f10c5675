/*
 * Holds the settings for one ad request, filled in through the nested builder. forceRefresh starts
 * false and platforms starts as an empty list. Only the timeout and cancelable have getters.
 */
package com.hy.sfacer.module.ads2;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {

    private long timeoutMillis;

    private String adUnitId;

    private List<String> platforms = new ArrayList<>();

    private String placement;

    private boolean forceRefresh = false;

    private boolean cancelable;

    private AdListener listener;

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * Each builder creates one AdRequest for the given ad unit id, and each setter writes straight
     * into it.
     */
    public static class AdRequestBuilder {
        AdRequest request;

        public AdRequestBuilder(String adUnitId) {
            request = new AdRequest();
            request.adUnitId = adUnitId;
        }

        /**
         * Hands over the request and drops the builder's reference to it. After build, any setter
         * throws NullPointerException and a second build returns null.
         */
        public AdRequest build() {
            AdRequest request = this.request;
            this.request = null;
            return request;
        }

        public AdRequestBuilder setPlacement(String placement) {
            request.placement = placement;
            return this;
        }

        public AdRequestBuilder setTimeoutMillis(long timeoutMillis) {
            request.timeoutMillis = timeoutMillis;
            return this;
        }

        public AdRequestBuilder setForceRefresh(boolean forceRefresh) {
            request.forceRefresh = forceRefresh;
            return this;
        }

        public AdRequestBuilder setCancelable(boolean cancelable) {
            request.cancelable = cancelable;
            return this;
        }

        public AdRequestBuilder setListener(AdListener listener) {
            request.listener = listener;
            return this;
        }
    }
}
