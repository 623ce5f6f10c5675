/*
 * Gson fills report from the "report" key. getReport narrows the return type to EthnicityReport
 * and gives null when the key is absent.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.EthnicityReport;

/**
 * Answer of ethnicity/report/generate: the ETHNICITY_FORECAST report.
 */
public class EthnicityReportResult extends ReportResult {

    @SerializedName("report")
    protected EthnicityReport report;

    @Override
    public EthnicityReport getReport() {
        return report;
    }
}
