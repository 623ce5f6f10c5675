/*
 * Base for a time-limited list of ad wrappers: the creation time is fixed in the constructor, and
 * once validDuration milliseconds have passed the count drops to 0 and getValidAds returns null.
 * Subclasses decide how fetchAds exposes the list; enabled and the b_2 config are only stored
 * here.
 */
package com.hy.sfacer.module.ad.manager;

import com.cs.bd.a.d.b_2;

import java.util.ArrayList;

public abstract class AdPool {
    private long createdTime;
    private long validDuration;
    private ArrayList<AdWrapper> ads = new ArrayList<>();
    private boolean enabled;//广告位广告是否配置可用
    private b_2 config;

    public AdPool(boolean enabled, long validDuration) {
        this.enabled = enabled;
        this.validDuration = validDuration;
        this.createdTime = System.currentTimeMillis();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isValid() {
        // With validDuration 60000 the pool is valid for ages 0 to 59999 ms; a duration of 0 or
        // less makes it invalid from the start.
        return (System.currentTimeMillis() - createdTime) < validDuration;
    }

    public int getAdCount() {
        if (!isValid()) {//过期了
            return 0;
        }
        return ads.size();
    }

    public ArrayList<AdWrapper> getValidAds() {
        if (isValid()) {
            return ads;
        } else {
            return null;
        }
    }

    public abstract ArrayList<AdWrapper> fetchAds();

    public void setAds(ArrayList<AdWrapper> ads) {
        this.ads = ads;
    }

    public b_2 getConfig() {
        return config;
    }

    public void setConfig(b_2 config) {
        this.config = config;
    }
}
