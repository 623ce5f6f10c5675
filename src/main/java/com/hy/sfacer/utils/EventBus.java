/*
 * Every helper routes to the single bus that SFaceApplication holds. register and unregister check
 * registration first, so callers need not track it themselves.
 */
package com.hy.sfacer.utils;

import com.hy.sfacer.SFaceApplication;

/**
 * The app's one event-bus wrapper, over SFaceApplication.getEventBus() (greenrobot's default bus).
 * Registering an object that is already registered, or unregistering one that is not, does nothing.
 */
public class EventBus {

    public static void register(Object subscriber) {
        // greenrobot's register throws when the subscriber is already registered, which is why the
        // check comes first.
        if (!isRegistered(subscriber)) {
            SFaceApplication.getEventBus().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (isRegistered(subscriber)) {
            SFaceApplication.getEventBus().unregister(subscriber);
        }
    }

    public static boolean isRegistered(Object subscriber) {
        return SFaceApplication.getEventBus().isRegistered(subscriber);
    }

    public static void post(Object event) {
        SFaceApplication.getEventBus().post(event);
    }
}
