/*
 * One page of report records, with the next_page_query_param value returned for requesting the
 * next page.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.ReportRecord;

import java.util.List;

public class ReportListResult extends BaseResult {

    @SerializedName("next_page_query_param")
    protected String nextPageQueryParam;

    @SerializedName("reports")
    protected List<ReportRecord> reports;

    public String getNextPageQueryParam() {
        return nextPageQueryParam;
    }

    public List<ReportRecord> getReports() {
        return reports;
    }
}
