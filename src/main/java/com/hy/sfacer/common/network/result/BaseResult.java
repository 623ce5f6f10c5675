/*
 * Common base of the response bodies; Gson fills status_result from the response. isSuccess and
 * isTimeLimit compare its status code with SUCCESS and TIME_LIMIT. Both return false when no
 * status_result arrived.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.StatusResult;

import java.io.Serializable;

public class BaseResult implements Serializable {

    private final static String SUCCESS = "SUCCESS";
    private final static String TIME_LIMIT = "TIME_LIMIT";

    @SerializedName("status_result")
    protected StatusResult mResult;


    public boolean isSuccess() {
        return mResult != null && SUCCESS.equals(mResult.getStatusCode());
    }


    public boolean isTimeLimit(){
        return mResult != null && TIME_LIMIT.equals(mResult.getStatusCode());
    }


    public StatusResult getmResult() {
        return mResult;
    }

    public void setmResult(StatusResult mResult) {
        this.mResult = mResult;
    }


    /**
     * A status result with no code gives the literal text "null".
     */
    public String getResultcode() {
        return mResult.getStatusCode() == null ? "null" : mResult.getStatusCode();
    }
}
