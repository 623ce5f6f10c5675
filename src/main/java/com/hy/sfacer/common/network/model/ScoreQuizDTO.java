/*
 * Quiz of type ACCORDING_SCORE: questions plus a list of ScoreRangeDTO results, each covering one
 * score range.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScoreQuizDTO extends QuizDTO {

    public @SerializedName("description") String description;
    public @SerializedName("questions") List<QuizQuestionDTO> questions;
    public @SerializedName("answers") List<ScoreRangeDTO> answers;

}
