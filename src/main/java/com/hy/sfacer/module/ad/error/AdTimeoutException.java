/*
 * Timeout for an ad source with code "0" and the message prefixed by the source enum name.
 */
package com.hy.sfacer.module.ad.error;

import com.hy.sfacer.module.ads2.AdSourceType;

public class AdTimeoutException extends AdException {

    public AdTimeoutException(AdSourceType src) {
        super(src.name() + "time out error!");
        errorCode = "0";
        errorMessage = "time out error";
    }
}
