/*
 * Permits ad requests only for entrance 12, overriding the base manager's check.
 */
package com.hy.sfacer.module.manager;

public class ResultAdManager extends AbstractAdManager {

    private static boolean enabled = true;

    @Override
    protected boolean isRequestEnabled(int entrance) {
        return entrance == 12;
    }
}
