package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One result band of a score quiz, with a title and a description.
 */
public class ScoreRangeDTO implements Serializable {

    public @SerializedName("min_score") int minScore;
    public @SerializedName("max_score") int maxScore;
    public @SerializedName("title") String title;
    public @SerializedName("description") String description;

    /**
     * Both bounds are inclusive: with min 10 and max 20, scores 10 and 20 match but 21 does not.
     */
    public boolean isScoreInRange(int score) {
        return score >= minScore && score <= maxScore;
    }

}
