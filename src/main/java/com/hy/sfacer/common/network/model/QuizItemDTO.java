/*
 * Base for quiz items with a title, description and image URL; QuizQuestionDTO extends it with
 * answers and options.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuizItemDTO implements Serializable {

    public @SerializedName("title") String title;
    public @SerializedName("description") String description;
    public @SerializedName("img") String img;
}
