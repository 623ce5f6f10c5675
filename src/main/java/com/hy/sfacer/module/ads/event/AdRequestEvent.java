/*
 * Wraps an AdBatch load result so that event subscribers can read its ads and its config. The
 * batch type serves as the entrance number, through getEntrance and isEntrance.
 */
package com.hy.sfacer.module.ads.event;

import com.cs.bd.a.d.b_2;
import com.hy.sfacer.module.ad.manager.AdBatch;
import com.hy.sfacer.module.ad.manager.AdWrapper;

import java.util.ArrayList;

public class AdRequestEvent {
    private AdBatch result;

    public AdRequestEvent(AdBatch result) {
        this.result = result;
    }

    public ArrayList<AdWrapper> getAds() {
        return result.getAds();
    }

    public b_2 getAdInfo() {
        return result.getConfig();
    }

    /**
     * Subscribers call this to handle only the results for the entrances they requested, since
     * every manager receives the same event type.
     */
    public boolean isEntrance(int adEntrance) {
        return result.getType() == adEntrance;
    }

    public int getEntrance() {
        return result.getType();
    }
}
