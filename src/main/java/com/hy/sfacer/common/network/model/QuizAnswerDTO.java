/*
 * One quiz outcome, identified by option_id, with its title and description.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuizAnswerDTO implements Serializable {

    public @SerializedName("option_id") String optionId;
    public @SerializedName("title") String title;
    public @SerializedName("description") String description;

}
