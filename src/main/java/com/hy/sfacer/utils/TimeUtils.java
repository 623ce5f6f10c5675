/*
 * Compares times in the device's default time zone through Calendar.
 */
package com.hy.sfacer.utils;

import java.util.Calendar;

/**
 * Local-time checks for ad limits.
 */
public class TimeUtils {

    public static boolean isSameDay(long millis1, long millis2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(millis1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(millis2);
        // Comparing the year as well keeps the same day-of-year in different years apart.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whether the local time now is in [start, end). Each bound is "HH:mm" or a bare hour "HH".
     * A start after the end makes a window that runs past midnight.
     */
    public static boolean isInTimeRange(String start, String end) {
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int from = minutesOfDay(start);
        int to = minutesOfDay(end);
        // Example: "09:00" to "17" gives 540 to 1020, so 16:59 (1019) is inside and 17:00 (1020)
        // is not. Equal bounds make an empty window that is never matched.
        if (from <= to) {
            return current >= from && current < to;
        }
        // Example: "22:00" to "6" gives 1320 and 360; 23:30 (1410) and 05:00 (300) are both
        // inside, and noon (720) is not.
        return current >= from || current < to;
    }

    private static int minutesOfDay(String time) {
        // Example: "9:30" gives 570. A part that is not a number throws NumberFormatException.
        String[] parts = time.trim().split(":");
        int minutes = Integer.parseInt(parts[0].trim()) * 60;
        if (parts.length > 1) {
            minutes += Integer.parseInt(parts[1].trim());
        }
        return minutes;
    }
}
