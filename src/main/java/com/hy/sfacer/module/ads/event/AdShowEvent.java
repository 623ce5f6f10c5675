/*
 * Bundles an ad type, an entrance and a position given once to the constructor; the fields are
 * package-private and have no accessors.
 */
package com.hy.sfacer.module.ads.event;

/**
 * Show notification for a full-screen ad: ad type, entrance and the ad object's hashCode.
 */
public class AdShowEvent {

    int adType;
    int entrance;
    int position;

    public AdShowEvent(int adType, int entrance, int position) {
        this.adType = adType;
        this.entrance = entrance;
        this.position = position;
    }
}
