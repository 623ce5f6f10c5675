/*
 * Wraps the JSON "data" banner array, and getData returns that list, or null when the key is
 * absent.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerListDTO {

    @SerializedName("data") List<BannerDTO> data;

    public List<BannerDTO> getData() {
        return data;
    }
}
