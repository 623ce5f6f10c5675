/*
 * Gives every caller the one shared AdSdk instance.
 */
package com.hy.sfacer.module.ads2;

public interface AdSdkHolder {

    /**
     * Interface fields are implicitly public static final, so this is set once, from
     * AdSdkImpl.getInstance.
     */
    AdSdk adSdk = AdSdkImpl.getInstance();
}
