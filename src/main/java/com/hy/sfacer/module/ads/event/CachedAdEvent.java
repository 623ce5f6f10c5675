/*
 * Carries one AdResult to subscribers; it is null when a load returned no ad or failed.
 */
package com.hy.sfacer.module.ads.event;

import com.hy.sfacer.module.ad.manager.AdResult;

public class CachedAdEvent {
    private AdResult ad;

    public CachedAdEvent(AdResult ad) {
        this.ad = ad;
    }

    public AdResult getAd() {
        return ad;
    }
}
