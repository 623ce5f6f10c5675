/*
 * Report of a title, a description and an optional score, where -1 marks a missing score. Each
 * instance stamps its creation time, and that timestamp serves as its report id.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

public class TitledTextDTO extends BaseDTO {

    @SerializedName("title") private String title;
    @SerializedName("description") private String description;
    @SerializedName("score") private int score = -1;

    /**
     * Set at construction from System.currentTimeMillis, so reports built in different
     * milliseconds get different ids.
     */
    private String timestamp;

    public TitledTextDTO(String title, String description, int score) {
        this.title = title;
        this.description = description;
        this.score = score;
        this.timestamp = String.valueOf(System.currentTimeMillis());
    }

    public TitledTextDTO(String title, String description) {
        this(title, description, -1);
    }

    /**
     * Overrides BaseDTO to return the creation timestamp instead of the reportId field.
     */
    @Override
    public String getReportId() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getScore() {
        return score;
    }
}
