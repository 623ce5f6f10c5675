/*
 * Response body that holds one fetched report as a BaseDTO.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.BaseDTO;

public class ReportFetchResult extends BaseResult {

    @SerializedName("report")
    protected BaseDTO report;

    public BaseDTO getReport() {
        return report;
    }

}
