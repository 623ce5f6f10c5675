/*
 * Network failure for an ad source: code "3", message prefixed with the source enum name.
 */
package com.hy.sfacer.module.ad.error;

import com.hy.sfacer.module.ads2.AdSourceType;

public class AdNetworkException extends AdException {

    public AdNetworkException(AdSourceType src) {
        super(src.name() + "net work error!");
        errorCode = "3";
        errorMessage = "net work error!";
    }
}
