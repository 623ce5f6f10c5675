/*
 * Gson fills report from the "report" key. getReport narrows the return type to SmileTestReportDTO
 * and gives null when the key is absent.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.SmileTestReportDTO;

/**
 * Answer of smile_test/report/generate: the SMILE_TEST report.
 */
public class SmileReportResult extends ReportResult {

    @SerializedName("report")
    protected SmileTestReportDTO report;

    @Override
    public SmileTestReportDTO getReport() {
        return report;
    }
}
