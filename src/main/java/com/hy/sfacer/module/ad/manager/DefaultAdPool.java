/*
 * Simplest AdPool: fetchAds returns the stored list while the pool is within its valid duration
 * and null once it has expired.
 */
package com.hy.sfacer.module.ad.manager;

import java.util.ArrayList;

public class DefaultAdPool extends AdPool {
    public DefaultAdPool(boolean enabled, long validDuration) {
        super(enabled, validDuration);
    }

    @Override
    public ArrayList<AdWrapper> fetchAds() {
        return getValidAds();
    }
}
