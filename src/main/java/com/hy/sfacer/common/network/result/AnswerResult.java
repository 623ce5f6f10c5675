/*
 * Gson fills report from the "report" key. getReport returns it as a TitledTextDTO, or null when
 * the answer has no such key.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.TitledTextDTO;

/**
 * Answer of wisdom/answer: one answer of the answer book.
 */
public class AnswerResult extends ReportResult {

    @SerializedName("report")
    protected TitledTextDTO report;

    @Override
    public TitledTextDTO getReport() {
        return report;
    }
}
