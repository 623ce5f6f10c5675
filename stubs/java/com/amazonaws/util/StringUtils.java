package com.amazonaws.util;

/** Stand-in for the AWS SDK's StringUtils: only the member the app calls. */
public class StringUtils {

    public static boolean isBlank(CharSequence value) {
        return value == null || value.toString().trim().isEmpty();
    }
}
