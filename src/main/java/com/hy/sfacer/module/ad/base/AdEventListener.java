/*
 * Callbacks a loader fires at each stage of an ad's life, each passed an AdResult.
 */
package com.hy.sfacer.module.ad.base;

import com.hy.sfacer.module.ad.result.AdResult;

public interface AdEventListener {

    void onAdLoaded(AdResult result);
    void onAdFailed(AdResult result);
    void onAdClicked(AdResult result);
    void onAdShown(AdResult result);
    void onAdImpression(AdResult result);
    void onAdCompleted(AdResult result);
}
