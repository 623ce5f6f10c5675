/*
 * Reads the AB-test group from SubscribeManager's static abGroup on every call. The eager
 * singleton keeps no state of its own, so a change in the SDK shows up at once.
 */
package com.hy.sfacer.common.abtest;

import com.cs.bd.subscribe.SubscribeManager;

/**
 * The user's AB-test group, as the basic-info statistic reports it: the group the subscribe SDK
 * was last given by the AB service ("0" until it has one).
 */
public class AbTestManager {

    private static final AbTestManager instance = new AbTestManager();

    public static AbTestManager getInstance() {
        return instance;
    }

    public String getGroup() {
        return SubscribeManager.abGroup;
    }
}
