/*
 * Logging facade in which every output method has an empty body or forwards to one, so calls print
 * nothing. joinArgs is the only method that returns a value.
 */
package com.hy.sfacer.debug;

public class Logger {
    private static int level = 5;

    /**
     * Joins the values with " ||| ". For example, ("a", 1, null) gives "a ||| 1 ||| null", and no
     * arguments give "". A null array throws at args.length.
     */
    public static String joinArgs(Object... args) {
        int length = args.length;
        if (length <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(args[0]);
        for (int i = 1; i < length; i++) {
            builder.append(" ||| ");
            builder.append(String.valueOf(args[i]));
        }
        return builder.toString();
    }

    public static void logVerbose(String tag, Object... args) {
    }

    public static void logInfo(String message) {
        // logInfo, logDebug, logWarn and logError each forward with tag "Logger" to the next
        // method down the chain.
        logDebugArgs("Logger", message);
    }

    public static void logDebug(String message) {
        logWarnArgs("Logger", message);
    }

    public static void logWarn(String message) {
        logErrorArgs("Logger", message);
    }

    public static void logError(String message) {
        logThrowable("Logger", null, message);
    }

    public static void logFormat(String format, Object... args) {
        // The format string is passed as the tag, with no throwable.
        logThrowable(format, null, args);
    }

    public static void logDebugArgs(String tag, Object... args) {
    }

    public static void logWarnArgs(String tag, Object... args) {
    }

    public static void logErrorArgs(String tag, Object... args) {
    }

    public static void logThrowable(String tag, Throwable t, Object... args) {
    }

    public static void debug(String tag, Object... args) {
        logDebugArgs(tag, args);
    }

    public static void debugWith(String tag, Object... args) {
        logDebugArgs(tag, args);
    }

    public static void logWithTag(String tag, String message) {
        logDebugArgs(tag, message);
    }

    public static void logDebug(String tag, String message) {
        logDebugArgs(tag, message);
    }

    public static void logError(String tag, String message) {
        logErrorArgs(tag, message);
    }
}
