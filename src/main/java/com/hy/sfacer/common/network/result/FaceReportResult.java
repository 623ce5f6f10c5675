/*
 * Gson fills report from the "report" key. getReport narrows the return type to FaceReportDetail
 * and gives null when the key is absent.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.FaceReportDetail;

/**
 * Answer of daily_face/report/generate: the DAILY_FACE report.
 */
public class FaceReportResult extends ReportResult {

    @SerializedName("report")
    protected FaceReportDetail report;

    @Override
    public FaceReportDetail getReport() {
        return report;
    }
}
