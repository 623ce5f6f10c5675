/*
 * Response body with three module-name lists, free, newest and popular, each exposed as received
 * through its own getter.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModuleListResult extends BaseResult {

    @SerializedName("free_modules")
    List<String> freeModules;

    @SerializedName("newest_modules")
    List<String> newestModules;

    @SerializedName("popular_modules")
    List<String> popularModules;

    public List<String> getFreeModules() {
        return freeModules;
    }

    public List<String> getNewestModules() {
        return newestModules;
    }

    public List<String> getPopularModules() {
        return popularModules;
    }

}
