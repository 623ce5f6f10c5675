/*
 * Event announcing that an ad video finished; subscribers read its entrance to decide whether to
 * grant a reward.
 */
package com.hy.sfacer.module.ad.event;

public class AdVideoFinishEvent {
    int source;
    int entrance;

    public AdVideoFinishEvent(int source, int entrance, int extra) {
        this.source = source;
        this.entrance = entrance;
    }

    public int getEntrance() {
        return entrance;
    }
}
