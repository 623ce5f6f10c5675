/*
 * Holds seven emotion scores parsed by Gson plus a dominant-emotion name. It turns an emotion name
 * into a score, a large or small drawable, or a label string. dominantEmotion either returns the
 * server's max_emotion or computes and stores it, and the dominant* helpers run their lookups on
 * that name. The seven lowercase names (sadness, neutral, disgust, anger, surprise, fear,
 * happiness) are the keys shared by every switch here, so adding an emotion means adding it to
 * each switch and to the comparison chain.
 */
package com.hy.sfacer.common.network.model;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.R;

import java.io.Serializable;

public class Emotions implements Serializable {
    /**
     * Starts empty so that dominantEmotion computes a name when the JSON gives none; once set, it
     * is returned as is, even if it is not one of the seven names.
     */
    @SerializedName("max_emotion")
    public String maxEmotion = "";

    @SerializedName("sadness")
    public double sadnessScore;

    @SerializedName("neutral")
    public double neutralScore;

    @SerializedName("disgust")
    public double disgustScore;

    @SerializedName("anger")
    public double angerScore;

    @SerializedName("surprise")
    public double surpriseScore;

    @SerializedName("fear")
    public double fearScore;

    @SerializedName("happiness")
    public double happinessScore;

    /**
     * Scans the scores in a fixed order with strict greater-than, so ties go to the earlier
     * emotion: with sadness 0.2, anger 0.5 and surprise 0.5 the result is anger, and all zeros
     * give sadness. The result is written into maxEmotion, so later changes to the scores do not
     * change it unless maxEmotion is emptied first.
     */
    public String dominantEmotion() {
        if (TextUtils.isEmpty(maxEmotion)) {
            double max = sadnessScore;
            maxEmotion = "sadness";

            if (neutralScore > max) {
                max = neutralScore;
                maxEmotion = "neutral";
            }

            if (disgustScore > max) {
                max = disgustScore;
                maxEmotion = "disgust";
            }

            if (angerScore > max) {
                max = angerScore;
                maxEmotion = "anger";
            }

            if (surpriseScore > max) {
                max = surpriseScore;
                maxEmotion = "surprise";
            }

            if (fearScore > max) {
                max = fearScore;
                maxEmotion = "fear";
            }

            if (happinessScore > max) {
                maxEmotion = "happiness";
            }
        }

        return maxEmotion;
    }

    /**
     * Names outside the seven fall through the switch and give 0.
     */
    public double scoreOf(String emotion) {
        switch (emotion) {
            case "sadness":
                return sadnessScore;
            case "neutral":
                return neutralScore;
            case "disgust":
                return disgustScore;
            case "anger":
                return angerScore;
            case "surprise":
                return surpriseScore;
            case "fear":
                return fearScore;
            case "happiness":
                return happinessScore;
        }

        return 0d;
    }

    public int dominantLargeIcon() {
        return largeIconFor(dominantEmotion());
    }

    public int dominantSmallIcon() {
        return smallIconFor(dominantEmotion());
    }

    /**
     * Resolves the same string IDs as labelFor for each emotion, so the two must be edited
     * together; a dominant name outside the seven yields 0, which Android treats as no resource.
     */
    public int dominantLabelRes() {
        String emotion = dominantEmotion();
        int resId = 0;
        switch (emotion) {
            case "sadness":
                resId = R.string.ez;
                break;
            case "neutral":
                resId = R.string.ey;
                break;
            case "disgust":
                resId = R.string.ev;
                break;
            case "anger":
                resId = R.string.et;
                break;
            case "surprise":
                resId = R.string.f0;
                break;
            case "fear":
                resId = R.string.ew;
                break;
            case "happiness":
                resId = R.string.ex;
                break;
        }

        return resId;
    }

    /**
     * Returns 0 when the name matches none of the seven cases.
     */
    public static int largeIconFor(String emotion) {
        int resId = 0;
        switch (emotion) {
            case "sadness":
                resId = R.drawable.lu;
                break;
            case "neutral":
                resId = R.drawable.lq;
                break;
            case "disgust":
                resId = R.drawable.lr;
                break;
            case "anger":
                resId = R.drawable.lp;
                break;
            case "surprise":
                resId = R.drawable.lv;
                break;
            case "fear":
                resId = R.drawable.ls;
                break;
            case "happiness":
                resId = R.drawable.lt;
                break;
        }

        return resId;
    }

    /**
     * Same mapping shape as largeIconFor but to the small drawables, and also 0 for an unknown
     * name.
     */
    public static int smallIconFor(String emotion) {
        int resId = 0;
        switch (emotion) {
            case "sadness":
                resId = R.drawable.jk;
                break;
            case "neutral":
                resId = R.drawable.jb;
                break;
            case "disgust":
                resId = R.drawable.jc;
                break;
            case "anger":
                resId = R.drawable.ja;
                break;
            case "surprise":
                resId = R.drawable.jo;
                break;
            case "fear":
                resId = R.drawable.jf;
                break;
            case "happiness":
                resId = R.drawable.jh;
                break;
        }

        return resId;
    }

    /**
     * Reads the text through the given context's resources; an unknown name returns the empty
     * string instead of failing.
     */
    public static String labelFor(String emotion, Context context) {
        String labelText = "";
        Resources resources = context.getResources();
        switch (emotion) {
            case "sadness":
                labelText = resources.getString(R.string.ez);
                break;
            case "neutral":
                labelText = resources.getString(R.string.ey);
                break;
            case "disgust":
                labelText = resources.getString(R.string.ev);
                break;
            case "anger":
                labelText = resources.getString(R.string.et);
                break;
            case "surprise":
                labelText = resources.getString(R.string.f0);
                break;
            case "fear":
                labelText = resources.getString(R.string.ew);
                break;
            case "happiness":
                labelText = resources.getString(R.string.ex);
                break;
        }

        return labelText;
    }

    @Override
    public String toString() {
        return "EmotionsDTO{" +
                "mSadness=" + sadnessScore +
                ", mNeutral=" + neutralScore +
                ", mDisgust=" + disgustScore +
                ", mAnger=" + angerScore +
                ", mSurprise=" + surpriseScore +
                ", mFear=" + fearScore +
                ", mHappiness=" + happinessScore +
                '}';
    }
}
