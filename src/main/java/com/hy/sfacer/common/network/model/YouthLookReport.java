/*
 * Holds one report text passed to the constructor; ReportTypes maps YOUTH_LOOK to this class.
 */
package com.hy.sfacer.common.network.model;

public class YouthLookReport extends BaseDTO {

    private String reportText;

    public YouthLookReport(String text) {
        reportText = text;
    }

    public String getReportText() {
        return reportText;
    }
}
