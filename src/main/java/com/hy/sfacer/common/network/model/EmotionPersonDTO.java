/*
 * One detected person in an emotion report: a face box given as integers, a suggestion text, and
 * the per-emotion scores inherited from Emotions. toString prints the box, the suggestion and all
 * seven scores.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmotionPersonDTO  extends Emotions implements Serializable {
    public @SerializedName("suggestion") String suggestion;
    /**
     * top and left locate the face box and width and height size it; each is 0 if the JSON omits
     * it.
     */
    public @SerializedName("top") int top;
    public @SerializedName("left") int left;
    public @SerializedName("width") int width;
    public @SerializedName("height") int height;

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("EmotionPersonDTO{");
        sb.append("mTop=").append(top);
        sb.append(", mLeft=").append(left);
        sb.append(", mWidth=").append(width);
        sb.append(", mHeight=").append(height);
        sb.append(", mSuggestion='").append(suggestion).append('\'');
        // These score fields are not declared here; they come from the Emotions parent.
        sb.append(", mSadness=").append(sadnessScore);
        sb.append(", mNeutral=").append(neutralScore);
        sb.append(", mDisgust=").append(disgustScore);
        sb.append(", mAnger=").append(angerScore);
        sb.append(", mSurprise=").append(surpriseScore);
        sb.append(", mFear=").append(fearScore);
        sb.append(", mHappiness=").append(happinessScore);
        sb.append('}');
        return sb.toString();
    }
}
