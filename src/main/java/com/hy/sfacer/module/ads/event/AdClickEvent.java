/*
 * Event carrying the ad type, entrance and position of an ad click; subscribers read only the
 * entrance, through getEntrance.
 */
package com.hy.sfacer.module.ads.event;

public class AdClickEvent {

    int adType;
    int entrance;
    int position;

    public AdClickEvent(int adType, int entrance, int position) {
        this.adType = adType;
        this.entrance = entrance;
        this.position = position;
    }

    public int getEntrance() {
        return entrance;
    }
}
