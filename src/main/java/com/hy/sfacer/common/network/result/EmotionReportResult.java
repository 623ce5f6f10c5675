/*
 * Gson fills report from the "report" key. getReport narrows the return type to EmotionReportDTO
 * and gives null when the key is absent.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.EmotionReportDTO;

/**
 * Answer of face/emotion: the EMOTION_FORECAST report.
 */
public class EmotionReportResult extends ReportResult {

    @SerializedName("report")
    protected EmotionReportDTO report;

    @Override
    public EmotionReportDTO getReport() {
        return report;
    }
}
