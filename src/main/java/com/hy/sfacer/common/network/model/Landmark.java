/*
 * Holds named facial landmark points parsed by Gson and draws them as a wireframe. toPath feeds
 * the points through the inner PathBuilder, whose chained moveTo and lineTo calls append to one
 * android.graphics.Path that build returns. Point coordinates go into the path unscaled, so the
 * path is in the same pixel space as the landmark data.
 */
package com.hy.sfacer.common.network.model;

import android.graphics.Path;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Landmark implements Serializable {

    @SerializedName("left_eyebrow_left_corner")
    public Point eyebrowLeftCorner;

    @SerializedName("left_eyebrow_right_corner")
    public Point eyebrowLeftTopRightCorner;

    @SerializedName("left_eyebrow_upper_left_quarter")
    public Point eyebrowLeftTopRightThird;

    @SerializedName("right_eyebrow_right_corner")
    public Point eyebrowRightCorner;

    @SerializedName("right_eyebrow_left_corner")
    public Point eyebrowRightTopLeftCorner;

    @SerializedName("right_eyebrow_upper_right_quarter")
    public Point eyebrowRightTopLeftThird;

    @SerializedName("left_eye_left_corner")
    public Point leftEyeLeftCorner;

    @SerializedName("left_eye_top")
    public Point leftEyeTop;

    @SerializedName("right_eye_right_corner")
    public Point rightEyeRightCorner;

    @SerializedName("right_eye_top")
    public Point rightEyeTop;

    @SerializedName("mouth_left_corner")
    public Point mouthLeftCorner;

    @SerializedName("mouth_right_corner")
    public Point mouthRightCorner;

    @SerializedName("nose_left")
    public Point noseLeft;

    @SerializedName("nose_right")
    public Point noseRight;

    @SerializedName("mouth_lower_lip_bottom")
    public Point mouthLowerLipBottom;

    @SerializedName("nose_contour_left1")
    public Point noseContourLeft1;

    @SerializedName("nose_contour_right1")
    public Point noseContourRight1;

    @SerializedName("contour_left1")
    public Point contourLeft;

    @SerializedName("contour_right1")
    public Point contourRight;

    /**
     * Non-static inner helper in which each call appends to the same Path and returns this, so
     * calls chain; build returns that Path itself, not a copy.
     */
    class PathBuilder {
        Path path;
        PathBuilder() {
           path = new Path();
        }
        PathBuilder moveTo(Point p) {
            moveToPoint(path, p);
            return this;
        }
        PathBuilder lineTo(Point p) {
            lineToPoint(path, p);
            return this;
        }
        private void moveToPoint(Path path, Point point) {
            path.moveTo(point.x, point.y);
        }

        private void lineToPoint(Path path, Point point) {
            path.lineTo(point.x, point.y);
        }
        Path build() {
            return path;
        }
    }

    /**
     * Every point it reads must be non-null, since PathBuilder reads point.x and point.y directly.
     * Each moveTo starts a new subpath without drawing. lineTo always continues from the last
     * point, which is why the chain returns to the hub point before each spoke.
     */
    public Path toPath() {
        PathBuilder  builder =  new PathBuilder();
        // One continuous polyline from nose_left through the mouth right corner, the lower lip
        // bottom and the mouth left corner to nose_right.
        builder.moveTo(noseLeft).lineTo(mouthRightCorner).lineTo(mouthLowerLipBottom).lineTo(mouthLeftCorner).lineTo(noseRight);
        // This statement and the next three draw spokes from a mouth corner or nose point; moving
        // back to the start point before each lineTo keeps the segments separate.
        builder.moveTo(mouthLeftCorner).lineTo(leftEyeLeftCorner).moveTo(mouthLeftCorner).lineTo(noseContourLeft1);
        builder.moveTo(mouthRightCorner).lineTo(rightEyeRightCorner).moveTo(mouthRightCorner).lineTo(noseContourRight1);
        builder.moveTo(noseLeft).lineTo(noseContourLeft1).moveTo(noseLeft).lineTo(eyebrowRightTopLeftCorner).moveTo(noseLeft).lineTo(leftEyeLeftCorner);
        builder.moveTo(noseRight).lineTo(noseContourRight1).moveTo(noseRight).lineTo(eyebrowLeftTopRightCorner).moveTo(noseRight).lineTo(rightEyeRightCorner);
        // Outlines the left eyebrow and eye area as one connected chain, returning to its start
        // and then on to eyebrowLeftTopRightThird; the next statement does the same for the right
        // side with the mirrored fields.
        builder.moveTo(eyebrowLeftTopRightCorner).lineTo(leftEyeTop).lineTo(noseContourLeft1).lineTo(eyebrowLeftTopRightCorner).lineTo(eyebrowLeftTopRightThird).lineTo(eyebrowLeftCorner).lineTo(leftEyeLeftCorner).lineTo(leftEyeTop).lineTo(eyebrowLeftTopRightThird);
        builder.moveTo(eyebrowRightTopLeftCorner).lineTo(rightEyeTop).lineTo(noseContourRight1).lineTo(eyebrowRightTopLeftCorner).lineTo(eyebrowRightTopLeftThird).lineTo(eyebrowRightCorner).lineTo(rightEyeRightCorner).lineTo(rightEyeTop).lineTo(eyebrowRightTopLeftThird);
        return builder.build();
    }

    public class Point implements Serializable {

        @SerializedName("x")
        public int x;

        @SerializedName("y")
        public int y;
    }
}
