/*
 * Adds nothing to PrimaryStatEvent beyond its own type; the event code passes straight to the
 * parent constructor.
 */
package com.hy.sfacer.common.stat.provider;

import com.hy.sfacer.common.stat.primary.PrimaryStatEvent;

/**
 * The event EventTracker.reportError sends when a service fails (the f000_* error codes): a
 * primary event under its own code.
 */
public class ProviderStatEvent extends PrimaryStatEvent {

    public ProviderStatEvent(String eventCode) {
        super(eventCode);
    }
}
