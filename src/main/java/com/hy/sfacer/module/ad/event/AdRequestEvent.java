/*
 * Wraps an ad response delivered on the event bus and exposes its ad list, ad data and entrance,
 * so each manager can keep only results for entrances it serves.
 */
package com.hy.sfacer.module.ad.event;

import com.cs.bd.a.d.b_2;
import com.hy.sfacer.module.ad.model.AdInfo;
import com.hy.sfacer.module.ad.model.AdResponse;

import java.util.ArrayList;

public class AdRequestEvent {
    private AdResponse response;

    public AdRequestEvent(AdResponse response) {
        this.response = response;
    }

    public ArrayList<AdInfo> getAdList() {
        return response.getAdList();
    }

    public b_2 getAdData() {
        return response.getAdData();
    }

    public boolean matchesEntrance(int entrance) {
        return response.getEntrance() == entrance;
    }

    public int getEntrance() {
        return response.getEntrance();
    }
}
