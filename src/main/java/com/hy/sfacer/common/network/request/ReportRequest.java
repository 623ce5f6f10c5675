/*
 * Request body that names a report by module and report_id; the constructor's report argument
 * becomes report_id.
 */
package com.hy.sfacer.common.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class ReportRequest extends BaseRequest {

    @SerializedName("module")
    protected String module;

    @SerializedName("report_id")
    protected String reportId;

    public ReportRequest(Context context, String module, String report) {
        super(context);
        this.module = module;
        this.reportId = report;
    }
}
