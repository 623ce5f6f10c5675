/*
 * Describes a stored image by its key and etag, together with its width and height.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class S3ImageInfo implements Serializable {

    @SerializedName("key") public String key;
    @SerializedName("etag") public String etag;
    @SerializedName("image_width") public int imageWidth;
    @SerializedName("image_height") public int imageHeight;

    /**
     * Sets all four fields; TemplateDTO.toImageInfo builds one from its template data, and Gson
     * also fills instances from JSON.
     */
    public S3ImageInfo(String key, String etag, int imageWidth, int imageHeight) {
        this.key = key;
        this.etag = etag;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }
}
