/*
 * Response body for one fetched quiz: its quiz_type string and QuizDTO, with the status from
 * BaseResult, all printed by toString.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.QuizDTO;

public class QuizFetchResult extends BaseResult {

    @SerializedName("quiz_type")
    public String quizType;

    @SerializedName("quiz")
    public QuizDTO quiz;

    @Override
    public String toString() {
        return new StringBuffer("QuizFetchResult{")
                .append("mType='").append(quizType).append('\'')
                .append(", mQuiz=").append(quiz)
                .append(", mResult=").append(mResult)
                .append('}').toString();
    }
}
