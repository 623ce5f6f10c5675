/*
 * Holds a server status reply as four strings: code, detailMessage, status_code and message.
 * Getters exist for the first three only, and message is read only by toString.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatusResult implements Serializable {

    @SerializedName("code") protected String code;
    @SerializedName("detailMessage") protected String detailMessage;
    @SerializedName("status_code") protected String statusCode;
    @SerializedName("message") protected String message;

    public String getCode() {
        return code;
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        // Only statusCode and message are printed; code and detailMessage are left out.
        final StringBuffer sb = new StringBuffer("StatusResult{");
        sb.append("mStatusCode='").append(statusCode).append('\'');
        sb.append(", mMessage='").append(message).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
