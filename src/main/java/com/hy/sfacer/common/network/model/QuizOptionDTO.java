/*
 * One selectable option of a question, with its own type, id, name and description, and an integer
 * score that is 0 when absent.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuizOptionDTO implements Serializable {

    public @SerializedName("type") String type;
    public @SerializedName("option_id") String optionId;
    public @SerializedName("name") String name;
    public @SerializedName("description") String description;
    public @SerializedName("score") int score;

}
