/*
 * Signals that an ad video finished playing for an ad type and entrance; subscribers read the
 * entrance through getEntrance.
 */
package com.hy.sfacer.module.ads.event;

public class AdVideoPlayFinishedEvent {
    int adType;
    int entrance;


    public AdVideoPlayFinishedEvent(int adType, int entrance, int position) {
        this.adType = adType;
        this.entrance = entrance;
    }

    public int getEntrance() {
        return entrance;
    }
}
