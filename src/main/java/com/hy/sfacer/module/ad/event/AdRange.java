/*
 * Stores start, end and step integers as package-visible fields set by the constructor.
 */
package com.hy.sfacer.module.ad.event;

public class AdRange {
    int start;
    int end;
    int step;

    public AdRange(int start, int end, int step) {
        this.start = start;
        this.end = end;
        this.step = step;
    }
}
