/*
 * Emotion report holding the author's image URL and a list of EmotionPersonDTO, one per detected
 * person, plus BaseDTO fields.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmotionReportDTO extends BaseDTO implements Serializable {

    public @SerializedName("author_image_url") String authorImageUrl;
    public @SerializedName("emotion_persons") List<EmotionPersonDTO> emotionPersons;

    /**
     * Never returns null: a missing or empty list yields a new EmotionPersonDTO with default field
     * values, so callers can read fields from it directly.
     */
    public EmotionPersonDTO getFirstEmotionPerson() {
        if(emotionPersons == null || emotionPersons.isEmpty()) {
            return new EmotionPersonDTO();
        }
        return emotionPersons.get(0);
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("EmotionReportDTO{");
        sb.append("mEmotionPersons=").append(emotionPersons);
        sb.append(", mAuthorImageUrl='").append(authorImageUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
