/*
 * Gson target for the version service's JSON, filled through the @SerializedName keys.
 */
package com.hy.sfacer.common.upgrade;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionInfo implements Serializable {

    @SerializedName("version_number")
    private int versionNumber;

    @SerializedName("update_log")
    private String updateLog;

    @SerializedName("suggest")
    private int suggest;

    public int getVersionNumber() {
        return versionNumber;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    /**
     * Only a suggest value of exactly 1 counts; 0, 2 or a missing key (which defaults to 0) all
     * give false.
     */
    public boolean isSuggested() {
        return 1 == suggest;
    }
}
