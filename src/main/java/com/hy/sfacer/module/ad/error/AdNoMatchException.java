/*
 * No-match failure for an ad source, tagged with error code "2" and the source's enum name.
 */
package com.hy.sfacer.module.ad.error;

import com.hy.sfacer.module.ads2.AdSourceType;

public class AdNoMatchException extends AdException {
    public AdNoMatchException(AdSourceType src) {
        super(src.name() + "no match error!");
        errorCode = "2";
        errorMessage = "no match error!";
    }
}
