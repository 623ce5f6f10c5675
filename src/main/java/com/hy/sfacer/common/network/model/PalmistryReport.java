/*
 * Wraps a list of HandLine entries as a report; ReportTypes maps CONSTELLATION_PALMISTRY to this
 * class.
 */
package com.hy.sfacer.common.network.model;

import java.util.List;

public class PalmistryReport extends BaseDTO {
    protected List<HandLine> hands;

    /**
     * The id is the creation time in milliseconds as a string, and the list is kept by reference.
     */
    public PalmistryReport(List<HandLine> list) {
        this.reportId = String.valueOf(System.currentTimeMillis());
        hands = list;
    }

    public List<HandLine> getHands() {
        return hands;
    }

    @Override
    public String toString() {
        return "HandReportDTO{" +
                "mHandInfoList=" + hands +
                ", mReportId='" + reportId + '\'' +
                ", mModule='" + module + '\'' +
                '}';
    }

}
