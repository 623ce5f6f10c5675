/*
 * Holds constants shared by the version check, the buy-channel SDK and the channel lookups.
 */
package com.hy.sfacer.utils;

/**
 * The app's fixed identifiers.
 */
public class AppConstants {

    public static final String CHANNEL = "200";

    /** The product id the app's servers know it by (as in the version check's product_id). */
    public static final String PRODUCT_ID = "1664";

    /** The id the buy-channel SDK is set up with: the app's channel. */
    public static final String BUY_SDK_ID = CHANNEL;

    /**
     * Returns the same value that BUY_SDK_ID aliases, so the two always agree.
     */
    public static String getChannel() {
        return CHANNEL;
    }
}
