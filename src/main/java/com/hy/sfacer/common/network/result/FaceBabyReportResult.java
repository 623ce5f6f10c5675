/*
 * Gson fills report from the "report" key. getReport narrows the return type to BabyPredictionDTO
 * and gives null when the key is absent.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.BabyPredictionDTO;

/**
 * Answer of baby/report/generate: the BABY_FORECAST report.
 */
public class FaceBabyReportResult extends ReportResult {

    @SerializedName("report")
    protected BabyPredictionDTO report;

    @Override
    public BabyPredictionDTO getReport() {
        return report;
    }
}
