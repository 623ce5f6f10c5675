/*
 * Invalid ad parameter error with the fixed code "4" and a fixed message.
 */
package com.hy.sfacer.module.ad.error;

public class AdParamInvalidException extends AdException {
    public AdParamInvalidException() {
        super("ad param invalid");
        errorCode = "4";
        errorMessage = "ad param invalid";
    }
}
