/*
 * Gson fills report from the "report" key. getReport narrows the return type to CelebrityReportDTO
 * and gives null when the key is absent.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.CelebrityReportDTO;

/**
 * Answer of celebrity/random: the CELEBRITY_SIMILARITY report.
 */
public class CelebrityReportResult extends ReportResult {

    @SerializedName("report")
    protected CelebrityReportDTO report;

    @Override
    public CelebrityReportDTO getReport() {
        return report;
    }
}
