/*
 * Groups a retry limit, an entrance number and a cache duration in milliseconds, all fixed at
 * construction.
 */
package com.hy.sfacer.module.ads.event;

public class AdPolicy {
    int maxRetries;
    int entrance;
    int cacheMillis;

    public AdPolicy(int maxRetries, int entrance, int cacheMillis) {
        this.maxRetries = maxRetries;
        this.entrance = entrance;
        this.cacheMillis = cacheMillis;
    }
}
