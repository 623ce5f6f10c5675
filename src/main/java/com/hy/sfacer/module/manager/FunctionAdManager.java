/*
 * Permits ad requests only for entrances 9, 5 and 6, overriding the base manager's check.
 */
package com.hy.sfacer.module.manager;

public class FunctionAdManager extends AbstractAdManager {

    @Override
    protected boolean isRequestEnabled(int entrance) {
        return entrance == 9
                || entrance == 5
                || entrance == 6;
    }
}
