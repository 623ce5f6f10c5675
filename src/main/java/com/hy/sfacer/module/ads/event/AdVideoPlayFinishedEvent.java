package com.hy.sfacer.module.ads.event;

/**
 * Finished-video notification; SubscribeAdManager acts only when getEntrance() returns 4.
 */
public class AdVideoPlayFinishedEvent {
    int entrance;
    int duration;


    public AdVideoPlayFinishedEvent(int entrance, int duration, int offset) {
        this.entrance = entrance;
        this.duration = duration;
    }

    public int getEntrance() {
        return duration;
    }
}
