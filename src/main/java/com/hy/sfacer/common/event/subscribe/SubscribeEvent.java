package com.hy.sfacer.common.event.subscribe;

/**
 * Posted on the app's bus when the subscription set-up should be applied again.
 */
public class SubscribeEvent {
}
