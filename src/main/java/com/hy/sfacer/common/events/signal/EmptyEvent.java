/*
 * Event with no data, posted through SFaceApplication.postEvent after a channel update as a bare
 * signal.
 */
package com.hy.sfacer.common.events.signal;

public class EmptyEvent {

    public EmptyEvent() {
    }

}
