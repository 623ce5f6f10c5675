/*
 * AdEvent subtype adding no fields; subscribers tell it apart only by its class.
 */
package com.hy.sfacer.module.ad.event;

import com.hy.sfacer.module.ads2.AdBase;

public class AdImpressionEvent extends AdEvent {
    public AdImpressionEvent(String slotId, String requestKey, AdBase adBase) {
        super(slotId, requestKey, adBase);
    }
}
