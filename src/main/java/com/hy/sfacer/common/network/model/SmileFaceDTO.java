/*
 * One face found by the smile test: its box at x, y with a width and height, an integer score and
 * an icon string.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SmileFaceDTO implements Serializable {

    public @SerializedName("x") int x;
    public @SerializedName("y") int y;
    public @SerializedName("height") int height;
    public @SerializedName("width") int width;
    public @SerializedName("score") int score;
    public @SerializedName("icon") String icon;

    @Override
    public String toString() {
        // Only x is printed without quotes; the other values are quoted, giving for example mX=5,
        // mY='7'.
        final StringBuffer sb = new StringBuffer("SmileFaceDTO{");
        sb.append("mX=").append(x);
        sb.append(", mY='").append(y).append('\'');
        sb.append(", mHeight='").append(height).append('\'');
        sb.append(", mWidth='").append(width).append('\'');
        sb.append(", mScore='").append(score).append('\'');
        sb.append(", mIcon='").append(icon).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
