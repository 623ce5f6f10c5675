/*
 * Holds the list from the "hand_lines" key; there is no report field. getReport wraps handLines in
 * a new PalmistryReport on every call, even when the list is null.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.HandLine;
import com.hy.sfacer.common.network.model.PalmistryReport;

import java.util.List;

/**
 * Answer of hand/identity: the palm lines, which the app builds into its palmistry report.
 */
public class HandResult extends ReportResult {

    @SerializedName("hand_lines")
    protected List<HandLine> handLines;

    @Override
    public PalmistryReport getReport() {
        return new PalmistryReport(handLines);
    }
}
