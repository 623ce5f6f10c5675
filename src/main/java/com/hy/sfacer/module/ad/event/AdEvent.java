/*
 * Base payload for ad bus events: slot id, request key and ad object, all set once in the
 * constructor, with a getter only for the slot id.
 */
package com.hy.sfacer.module.ad.event;

import com.hy.sfacer.module.ads2.AdBase;

public class AdEvent {

    protected String slotId;
    protected String requestKey;
    private AdBase ad;

    public AdEvent(String slotId, String requestKey, AdBase ad){
        this.slotId = slotId;
        this.requestKey = requestKey;
        this.ad = ad;
    }

    public String getSlotId() {
        return slotId;
    }
}
