/*
 * Common quiz header with id, title, type and two image URLs; the type string decides which
 * subclass holds the full quiz.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuizDTO implements Serializable {
    public static final String QUIZ_TYPE_OPTION = "ACCORDING_OPTION";
    public static final String QUIZ_TYPE_SCORE = "ACCORDING_SCORE";

    public @SerializedName("quiz_id") String quizId;
    public @SerializedName("title") String title;

    /**
     * ACCORDING_OPTION ACCORDING_SCORE
     */
    public @SerializedName("type") String type;
    public @SerializedName("cover_img") String coverImg;
    public @SerializedName("overview_img") String overviewImg;

    /**
     * Maps a type string to its subclass: ACCORDING_SCORE to ScoreQuizDTO, ACCORDING_OPTION to
     * OptionQuizDTO, anything else to null. A null type throws NullPointerException, because a
     * switch on a String calls hashCode.
     */
    public static Class<? extends QuizDTO> getQuizClass(String type) {
        Class<? extends QuizDTO> clazz;
        switch (type) {
            case QUIZ_TYPE_SCORE:
                clazz = ScoreQuizDTO.class;
                break;
            case QUIZ_TYPE_OPTION:
                clazz = OptionQuizDTO.class;
                break;
            default:
                clazz = null;
                break;
        }
        return clazz;
    }

}
