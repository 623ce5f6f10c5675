/*
 * Gson fills report from the "report" key. getReport narrows the return type to
 * LoveCompatibilityV2DTO and gives null when the key is absent.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.LoveCompatibilityV2DTO;

/**
 * Answer of love/compatibility: the LOVE_COMPATIBILITY_V2 report.
 */
public class LoveReportResult extends ReportResult {

    @SerializedName("report")
    protected LoveCompatibilityV2DTO report;

    @Override
    public LoveCompatibilityV2DTO getReport() {
        return report;
    }
}
