/*
 * Common base for report DTOs. Report id and module come from the server JSON, and localImages
 * holds whatever list setLocalImages stores, also mapped to "local_images".
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 基本DTO
 */
public class BaseDTO implements Serializable {

    @SerializedName("report_id") public String reportId;

    /** 请求module */
    @SerializedName("module") public String module;

    /**
     * Subclasses may override this; TitledTextDTO returns its own timestamp instead.
     */
    public String getReportId() {
        return reportId;
    }

    @SerializedName("local_images")
    private List<String> localImages;

    public List<String> getLocalImages() {
        return localImages;
    }

    public void setLocalImages(List<String> images) {
        this.localImages = images;
    }

}
