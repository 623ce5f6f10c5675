/*
 * Gson model of one rating prompt: its title, body text, confirm and refuse labels, and the name
 * of its photo.
 */
package com.hy.sfacer.module.config;

import com.google.gson.annotations.SerializedName;

public class RateGuide {
    @SerializedName("title")
    public String title;
    @SerializedName("guide")
    public String guide;
    @SerializedName("confirm")
    public String confirm;
    @SerializedName("refuse")
    public String refuse;
    /**
     * A bare name; FirebaseConfigManager adds the image directory in front and ".png" after it.
     */
    @SerializedName("photo_name")
    public String photoName;


    public String getTitle() {
        return title;
    }

    public String getGuide() {
        return guide;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getRefuse() {
        return refuse;
    }

    public String getPhotoName() {
        return photoName;
    }
}
