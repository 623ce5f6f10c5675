/*
 * Extends BaseResult, not ReportResult, so it offers no getReport. It carries only the image_url
 * string.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of template/merge: the address of the face merged into the template.
 */
public class ExoticResult extends BaseResult {

    @SerializedName("image_url")
    protected String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
