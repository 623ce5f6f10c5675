/*
 * Gson model pairing one guide text with a photo name.
 */
package com.hy.sfacer.module.config;

import com.google.gson.annotations.SerializedName;

public class RatePhoto {

    @SerializedName("guide")
    public String guide;

    @SerializedName("photo_name")
    public String photoName;


    public String getPhotoName() {
        return photoName;
    }

    public String getGuide() {
        return guide;
    }
}
