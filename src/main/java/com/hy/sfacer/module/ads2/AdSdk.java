/*
 * Setup and per-placement factory contract that the rest of the ads code uses.
 */
package com.hy.sfacer.module.ads2;

import android.app.Application;

public interface AdSdk {

    void init(Application application, AdRequest adRequest);

    void setLevel(String placement, int level);

    AdCore createAd(String placement);

    void setBuyChannel(String cid, int buyChannelType);
}
