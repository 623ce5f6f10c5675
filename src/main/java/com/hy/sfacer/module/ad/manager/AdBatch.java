/*
 * Holds a list of ad wrappers with an int type and a b_2 value that stays null until setConfig is
 * called; it only stores and returns what it is given.
 */
package com.hy.sfacer.module.ad.manager;

import com.cs.bd.a.d.b_2;

import java.util.ArrayList;

public class AdBatch {
    private ArrayList<AdWrapper> ads;
    private int type;
    private b_2 config = null;

    public AdBatch(int type, ArrayList<AdWrapper> ads) {
        this.type = type;
        this.ads = ads;
    }

    public ArrayList<AdWrapper> getAds() {
        return ads;
    }

    public int getType() {
        return type;
    }

    public void setConfig(b_2 config) {
        this.config = config;
    }

    public b_2 getConfig() {
        return config;
    }
}
