package com.hy.sfacer.module.ad.manager;

public class NativeAdManager extends BaseAdManager {

    @Override
    protected boolean isEntranceSupported(int entrance) {
        // Answers only entrances 5, 6 and 9; other results are ignored.
        return entrance == 9 || entrance == 5 || entrance == 6;
    }
}
