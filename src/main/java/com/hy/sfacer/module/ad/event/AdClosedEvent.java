/*
 * AdEvent subtype with no extra state; its class alone tells subscribers which callback fired.
 */
package com.hy.sfacer.module.ad.event;

import com.hy.sfacer.module.ads2.AdBase;

public class AdClosedEvent extends AdEvent {
    public AdClosedEvent(String slotId, String requestKey, AdBase adBase) {
        super(slotId, requestKey, adBase);
    }
}
