/*
 * Holds one entrance number, set once at construction.
 */
package com.hy.sfacer.module.ads.event;

public class AdEntrance {
    
    private int entrance;

    public AdEntrance(int entrance) {
        this.entrance = entrance;
    }
}
