/*
 * A quiz question: the item fields plus its answers list and its options list, both read from
 * JSON.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizQuestionDTO extends QuizItemDTO {

    public @SerializedName("answers") List<QuizAnswerDTO> answers;
    public @SerializedName("options") List<QuizOptionDTO> options;

}
