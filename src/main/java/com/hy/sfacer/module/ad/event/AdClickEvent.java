/*
 * Click notification for a slot, carrying its request key and the ad.
 */
package com.hy.sfacer.module.ad.event;

import com.hy.sfacer.module.ads2.AdBase;

public class AdClickEvent extends AdEvent {
    public AdClickEvent(String slotId, String requestKey, AdBase adBase) {
        super(slotId, requestKey, adBase);
    }
}
