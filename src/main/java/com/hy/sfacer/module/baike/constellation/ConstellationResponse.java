/*
 * Gson envelope whose "data" array is parsed into the constellation list that getData returns. The
 * list is null if the key is absent.
 */
package com.hy.sfacer.module.baike.constellation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConstellationResponse {
    @SerializedName("data")
    List<ConstellationInfo> data;

    public List<ConstellationInfo> getData() {
        return data;
    }
}
