/*
 * Keeps one process-wide instance that records what the AdSdk calls hand it. init stores the
 * application and the start-up request, setLevel keeps one level per placement, and setBuyChannel
 * keeps the channel id and type. createAd answers null for every placement, so callers get no
 * AdCore from it.
 */
package com.hy.sfacer.module.ads2;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * The slot ad SDK that AdSdkHolder hands out. It keeps the start-up request, the per-placement
 * levels and the buy channel. The slot loaders (ad/loader, ad/manager2) are not part of the build,
 * so createAd has no AdCore to give and answers null; the screens load their ads through
 * ads.AdManager.
 */
public class AdSdkImpl implements AdSdk {

    /**
     * Built eagerly when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final AdSdkImpl INSTANCE = new AdSdkImpl();

    private Application application;
    private AdRequest adRequest;
    private final Map<String, Integer> levels = new HashMap<>();
    private String buyChannelId;
    private int buyChannelType;

    public static AdSdkImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Application application, AdRequest adRequest) {
        this.application = application;
        this.adRequest = adRequest;
    }

    @Override
    public void setLevel(String placement, int level) {
        // A later call for the same placement replaces the earlier level; a HashMap also accepts a
        // null placement as a key.
        levels.put(placement, level);
    }

    @Override
    public AdCore createAd(String placement) {
        // Every caller gets null, whatever the placement, so the result must be checked before
        // use.
        return null;
    }

    @Override
    public void setBuyChannel(String cid, int buyChannelType) {
        this.buyChannelId = cid;
        this.buyChannelType = buyChannelType;
    }
}
