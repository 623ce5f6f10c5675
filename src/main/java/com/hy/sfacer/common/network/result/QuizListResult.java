/*
 * One page of quizzes, with the next_page_query_param value returned for requesting the next page.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.QuizDTO;

import java.util.List;

public class QuizListResult extends BaseResult {

    @SerializedName("quizzes")
    List<QuizDTO> quizzes;

    @SerializedName("next_page_query_param")
    String nextPageQueryParam;


    public List<QuizDTO> getQuizzes() {
        return quizzes;
    }

    public String getNextPageQueryParam() {
        return nextPageQueryParam;
    }

}
