/*
 * AdEvent subtype adding no state, posted from a slot's shown callback.
 */
package com.hy.sfacer.module.ad.event;

import com.hy.sfacer.module.ads2.AdBase;

public class AdShowEvent extends AdEvent {
    public AdShowEvent(String slotId, String requestKey, AdBase adBase) {
        super(slotId, requestKey, adBase);
    }
}
