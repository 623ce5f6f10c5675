/*
 * Keeps one ad result shared by callers, with a loading flag and the time the result was stored. A
 * caller calls startLoading before a request; setResult stores the result, stamps the time and
 * clears the flag, and takeResult hands the result out and empties the slot.
 */
package com.hy.sfacer.module.ad.manager;

import com.hy.sfacer.debug.Logger;

/**
 * 公用一条广告缓存池
 * 用于取广告内容或放入
 */
public class AdCache {

    private boolean loading = false;//是否正在获取广告
    private AdResult result = null;
    private long timestamp = 0;

    public boolean isLoading() {
        return loading;
    }

    public void startLoading() {
        loading = true;
    }

    public AdResult getResult() {
        return result;
    }

    public void setResult(AdResult result) {
        this.result = result;
        timestamp = System.currentTimeMillis();
        loading = false;
    }

    public boolean isValid(long duration) {
        if (result == null) {
            Logger.logFormat("BaseAD", "isValid: ", result);
            return false;
        }
        // A MoPub IAB result whose view already has a parent is in a layout, so it is not offered
        // again even if it is still fresh.
        if (result.isMopubIab() && result.getMopubView() != null && result.getMopubView().getParent() != null) {
            return false;

        }
        Logger.logFormat("BaseAD", "isValid: ", System.currentTimeMillis() - timestamp, duration);
        // The comparison is strict: with duration 2700000 and a result stored exactly 2700000 ms
        // ago, this returns false.
        return (System.currentTimeMillis() - timestamp) < duration;//缓存是否未过期
    }

    public AdResult takeResult() {
        final AdResult result = this.result;
        this.result = null;
        return result;
    }
}
