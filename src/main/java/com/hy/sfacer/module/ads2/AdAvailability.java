/*
 * Asks a newly created AdCore for the placement whether its preload succeeds.
 */
package com.hy.sfacer.module.ads2;

import com.hy.sfacer.SFaceApplication;

public class AdAvailability {

    public static boolean canShow(String placement) {
        return AdSdkHolder.adSdk.createAd(placement).onPreload(SFaceApplication.getAppContext(), placement);
    }
}
