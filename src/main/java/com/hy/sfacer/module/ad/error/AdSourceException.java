/*
 * Error reported by a source: code "1", the given type string as message, and the source's
 * platform id in the text.
 */
package com.hy.sfacer.module.ad.error;

import com.hy.sfacer.module.ads2.AdSourceType;

public class AdSourceException extends AdException {

    public AdSourceException(String type, AdSourceType src) {
        super("source type=" + src.getPlatformId() + " error code = " + type);
        errorCode = "1";
        errorMessage = type;
    }
}
