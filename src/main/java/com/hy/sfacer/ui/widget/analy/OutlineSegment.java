/*
 * Holds a spoke's two endpoints and derives a scaled offset from them.
 */
package com.hy.sfacer.ui.widget.analy;

import android.graphics.Point;

/**
 * One spoke of an outline, from its outer vertex (start) to the shared center (end).
 */
public class OutlineSegment {
    public Point start;
    public Point end;

    public OutlineSegment(Point start, Point end) {
        this.start = start;
        this.end = end;
    }

    /**
     * The spoke's horizontal and vertical extent scaled by len, both as magnitudes; the caller
     * applies the signs toward its vertex.
     */
    public Point scaledOffset(float len) {
        // Example: start (10, 20), end (4, 30) and len 0.5 give (3, 5); the int cast truncates
        // toward zero.
        return new Point((int) (Math.abs(start.x - end.x) * len), (int) (Math.abs(start.y - end.y) * len));
    }
}
