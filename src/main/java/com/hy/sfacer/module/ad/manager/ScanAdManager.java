package com.hy.sfacer.module.ad.manager;

public class ScanAdManager extends BaseAdManager {

    private static boolean enabled = true;

    @Override
    protected boolean isEntranceSupported(int entrance) {
        // Answers only entrance 12, the one BaseAdManager loads via the four-argument overload.
        return entrance == 12;
    }
}
