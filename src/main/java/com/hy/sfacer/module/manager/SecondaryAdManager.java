/*
 * Lets the shared ad manager request ads only for entrances 7 and 8 and refuses every other
 * entrance.
 */
package com.hy.sfacer.module.manager;

/**
 * Ads of the second preload set (entrances 7 and 8); the two-photo detect screen shows entrance 7.
 */
public class SecondaryAdManager extends AbstractAdManager {

    @Override
    protected boolean isRequestEnabled(int entrance) {
        return entrance == 7
                || entrance == 8;
    }
}
