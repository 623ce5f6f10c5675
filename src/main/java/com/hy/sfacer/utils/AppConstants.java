package com.hy.sfacer.utils;

/**
 * The app's fixed identifiers.
 */
public class AppConstants {

    public static final String CHANNEL = "200";

    public static String getChannel() {
        return CHANNEL;
    }
}
