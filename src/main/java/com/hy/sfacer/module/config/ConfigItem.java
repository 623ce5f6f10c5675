/*
 * Holds one remote config entry: its metadata strings plus the parsed rating settings, filled by
 * FirebaseConfigManager.
 */
package com.hy.sfacer.module.config;

import com.google.gson.annotations.SerializedName;

public class ConfigItem {
    @SerializedName("name")
    public String name;
    /**
     * The JSON key is "f"; getConfig copies that key into this field.
     */
    @SerializedName("f")
    public String file;
    @SerializedName("date")
    public String date;
    @SerializedName("extra")
    public String extra;
    /**
     * Not read from the raw entry by getConfig; parseConfig sets it afterwards by decoding the
     * entry's data payload.
     */
    @SerializedName("data")
    public RateConfig data;

    public void setName(String name) {
        this.name = name;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public RateConfig getData() {
        return data;
    }

    public void setData(RateConfig data) {
        this.data = data;
    }
}
