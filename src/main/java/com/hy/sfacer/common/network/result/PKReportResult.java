/*
 * Gson fills report from the "report" key. getReport narrows the return type to FaceCompareDTO and
 * gives null when the key is absent.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.FaceCompareDTO;

/**
 * Answer of appearance_pk/report/generate: the APPEARANCE_PK report.
 */
public class PKReportResult extends ReportResult {

    @SerializedName("report")
    protected FaceCompareDTO report;

    @Override
    public FaceCompareDTO getReport() {
        return report;
    }
}
