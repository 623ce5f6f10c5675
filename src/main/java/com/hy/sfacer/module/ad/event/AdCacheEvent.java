/*
 * Event object carrying one ad bundle, which may be null, for bus subscribers.
 */
package com.hy.sfacer.module.ad.event;

import com.hy.sfacer.module.ad.model.AdBundle;

public class AdCacheEvent {
    private AdBundle ad;

    public AdCacheEvent(AdBundle ad) {
        this.ad = ad;
    }

    public AdBundle getAd() {
        return ad;
    }
}
