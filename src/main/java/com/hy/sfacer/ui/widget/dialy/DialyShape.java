/*
 * Describes a five-sided outline inside a rectangle and draws it either as a plain pentagon or as
 * a morphed shape whose corners move by per-corner amounts. The constructor derives five corner
 * points and the rectangle's center, and it pairs each corner with the center in an
 * OutlineSegment. drawShape joins the segment start points, while drawMorphed offsets each segment
 * end by a scaled offset. scaled and drawScaled build a new shape from a resized copy of the
 * bounds, leaving this instance unchanged.
 */
package com.hy.sfacer.ui.widget.dialy;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.hy.sfacer.ui.widget.analy.OutlineSegment;

public class DialyShape {
    /**
     * The Rect reference is stored rather than copied, so a caller's later edits to it change what
     * drawScaled draws.
     */
    private Rect bounds;
    public OutlineSegment top;
    public OutlineSegment upperLeft;
    public OutlineSegment lowerLeft;
    public OutlineSegment lowerRight;
    public OutlineSegment upperRight;


    public DialyShape(Rect bounds) {
        this.bounds = bounds;
        // For bounds (0, 0, 100, 90) the corners are top (50, 0), upperLeft (0, 30), lowerLeft
        // (20, 90), lowerRight (80, 90) and upperRight (100, 30), with center (50, 45); integer
        // division truncates each fraction.
        Point topPoint = new Point(bounds.centerX(), bounds.top);
        Point upperLeftPoint = new Point(bounds.left, bounds.top + bounds.height() / 3);
        Point lowerLeftPoint = new Point(bounds.left + bounds.width() / 5, bounds.bottom);
        Point lowerRightPoint = new Point(bounds.left + 4 * bounds.width() / 5, bounds.bottom);
        Point upperRightPoint = new Point(bounds.right, bounds.top + bounds.height() / 3);
        Point center = new Point(bounds.centerX(), bounds.centerY());
        top = new OutlineSegment(topPoint, center);
        upperLeft = new OutlineSegment(upperLeftPoint, center);
        lowerLeft = new OutlineSegment(lowerLeftPoint, center);
        lowerRight = new OutlineSegment(lowerRightPoint, center);
        upperRight = new OutlineSegment(upperRightPoint, center);
    }

    // Scales the rect's edges, then recenters it on the original rect
    public static DialyShape scaled(Rect rect, float scale) {
        // At exactly 1 the given rect is used as is, with no rounding.
        if (scale != 1.0f) {
            Rect rectF = new Rect(rect);
            // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest pixel.
            rectF.left = (int) (rectF.left * scale + 0.5f);
            rectF.top = (int) (rectF.top * scale + 0.5f);
            rectF.right = (int) (rectF.right * scale + 0.5f);
            rectF.bottom = (int) (rectF.bottom * scale + 0.5f);

            // The offset is half the size difference; for a rect at the origin, (0, 0, 100, 80) at
            // 0.5 becomes (0, 0, 50, 40) and then (25, 20, 75, 60), centered in the original.
            rectF.offset((rect.width() - rectF.width()) / 2,
                    (rect.height() - rectF.height()) / 2);
            return new DialyShape(rectF);
        }
        return new DialyShape(rect);
    }

    public void drawScaled(float scale, Canvas canvas, Paint paint) {
        // A throwaway shape is built on each call, so this instance's segments stay unchanged.
        scaled(bounds, scale).drawShape(canvas, paint);
    }

    public void drawShape(Canvas canvas, Paint paint) {
        // The starts are joined in order top, upperLeft, lowerLeft, lowerRight, upperRight, then
        // closed back to top.
        Path path = new Path();
        moveToPoint(path, top.start);
        lineToPoint(path, upperLeft.start);
        lineToPoint(path, lowerLeft.start);
        lineToPoint(path, lowerRight.start);
        lineToPoint(path, upperRight.start);
        path.close();
        canvas.drawPath(path, paint);
    }

    public void drawMorphed(float topLen,
                            float upperLeftLen,
                            float lowerLeftLen,
                            float lowerRightLen,
                            float upperRightLen,
                            Canvas canvas, Paint paint) {
        Path path = new Path();
        // Each corner is placed relative to its segment end using the operation's signs and that
        // segment's scaledOffset for the given length.
        moveToPoint(path, computeOffset(Operation.reduce, top.end, top.scaledOffset(topLen)));
        lineToPoint(path, computeOffset(Operation.reduce, upperLeft.end, upperLeft.scaledOffset(upperLeftLen)));
        lineToPoint(path, computeOffset(Operation.Reduction, lowerLeft.end, lowerLeft.scaledOffset(lowerLeftLen)));
        lineToPoint(path, computeOffset(Operation.Gaga, lowerRight.end, lowerRight.scaledOffset(lowerRightLen)));
        lineToPoint(path, computeOffset(Operation.Addition_subtraction, upperRight.end, upperRight.scaledOffset(upperRightLen)));
        path.close();
        canvas.drawPath(path, paint);
    }


    public void moveToPoint(Path path, Point point) {
        path.moveTo(point.x, point.y);
    }

    public void lineToPoint(Path path, Point point) {
        path.lineTo(point.x, point.y);
    }

    /**
     * reduce subtracts the offset on both axes, Reduction subtracts x and adds y, Gaga adds both,
     * and Addition_subtraction adds x and subtracts y; e.g. center (50, 45) with offset (10, 5)
     * gives (40, 40), (40, 50), (60, 50) and (60, 40). A null operation falls through to the
     * origin point (0, 0).
     */
    public Point computeOffset(Operation operation, Point center, Point offsetPoint) {
        if (operation == Operation.reduce) {
            return new Point(center.x - offsetPoint.x, center.y - offsetPoint.y);
        } else if (operation == Operation.Reduction) {
            return new Point(center.x - offsetPoint.x, center.y + offsetPoint.y);
        } else if (operation == Operation.Gaga) {
            return new Point(center.x + offsetPoint.x, center.y + offsetPoint.y);
        } else if (operation == Operation.Addition_subtraction) {
            return new Point(center.x + offsetPoint.x, center.y - offsetPoint.y);
        } else {
            return new Point();
        }
    }

    public enum Operation {
        reduce,
        Reduction,
        Gaga,
        Addition_subtraction
    }
}
