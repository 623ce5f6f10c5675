/*
 * Gson fills report from the "report" key. getReport narrows the return type to AgeEstimateDTO and
 * gives null when the key is absent.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.AgeEstimateDTO;

/**
 * Answer of old/report/generate: the OLD_FORECAST report.
 */
public class FaceOldReportResult extends ReportResult {

    @SerializedName("report")
    protected AgeEstimateDTO report;

    @Override
    public AgeEstimateDTO getReport() {
        return report;
    }
}
