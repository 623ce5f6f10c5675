/*
 * AdEvent posted by AdSlot after a failed load, once the slot's requesting flag is cleared.
 */
package com.hy.sfacer.module.ad.event;

import com.hy.sfacer.module.ads2.AdBase;

public class AdLoadFailedEvent extends AdEvent {
    public AdLoadFailedEvent(String slotId, String requestKey, AdBase adBase) {
        super(slotId, requestKey, adBase);
    }
}
