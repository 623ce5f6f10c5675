/*
 * Holds the outcome of one ad request: the ad object or an error, the placement, the request
 * config and a creation time. isExpired combines a missing ad object with a one-hour age limit.
 */
package com.hy.sfacer.module.ad.result;

import com.hy.sfacer.module.ads2.AdBase;
import com.hy.sfacer.module.ad.error.AdException;
import com.hy.sfacer.module.ad.request.AdRequestConfig;

public class AdResult extends AdBase {

    public Object adObject;
    public AdRequestConfig adRequestItem;
    public AdException error;
    public String placement;
    public long timeStamp;
    public boolean isReVideoShowed;

    public AdResult(Object adObject, String placement, AdRequestConfig adRequestItem, AdException error) {
        this.adObject = adObject;
        this.adRequestItem = adRequestItem;
        this.error = error;
        this.placement = placement;
        // The creation time starts the one-hour validity window that isTimeout checks.
        this.timeStamp = System.currentTimeMillis();
        this.isReVideoShowed = false;
    }

    /**
     * 广告是否已过期
     * @return 是否过期的状态
     */
    public boolean isExpired(){
        // With no ad object there is nothing to show, so the result counts as expired whatever its
        // age.
        if(adObject == null){
            return true;
        }
        return isTimeout();
    }

    /**
     * 广告对象是否已超时（有效期一小时）
     * @return 是否超时
     */
    private boolean isTimeout() {
        // 3600000 ms is one hour, and the comparison is strict. A result created at time 0 and
        // checked at 3600000 is already timed out.
        if(System.currentTimeMillis() - timeStamp < 3600000L){
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "AdResult{" +
                "adObject=" + adObject +
                ", adRequestItem=" + adRequestItem +
                ", error=" + error +
                ", timeStamp=" + timeStamp +
                ", isReVideoShowed=" + isReVideoShowed +
                '}';
    }
}
