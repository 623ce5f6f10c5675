/*
 * Holds a single integer code, set once by the constructor.
 */
package com.hy.sfacer.module.ad.event;

public class AdItem {
    private int code;

    public AdItem(int code) {
        this.code = code;
    }
}
