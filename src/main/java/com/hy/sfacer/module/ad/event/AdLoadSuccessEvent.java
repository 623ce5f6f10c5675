/*
 * AdEvent posted after a loaded ad is cached and the slot's requesting flag is cleared.
 */
package com.hy.sfacer.module.ad.event;

import com.hy.sfacer.module.ads2.AdBase;

public class AdLoadSuccessEvent extends AdEvent {
    public AdLoadSuccessEvent(String slotId, String requestKey, AdBase adBase) {
        super(slotId, requestKey, adBase);
    }
}
