package com.hy.sfacer.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {
    /**
     * One shared formatter for all callers. Each use locks it and reapplies its own pattern,
     * because SimpleDateFormat is not thread-safe and the previous caller's pattern stays on it.
     */
    private static SimpleDateFormat formatter = new SimpleDateFormat();

    /**
     * 当前时间, 格式: yyyy-MM-dd HH:mm:ss
     *
     * @return 当前时间字符串
     */
    public static String currentDateTime() {
        return formatCurrent("yyyy-MM-dd HH:mm:ss");
    }

    public static String formatCurrent(String format) {
        Date date = new Date();
        synchronized (formatter) {
            formatter.applyPattern(format);
            return formatter.format(date);
        }
    }

    /**
     * Formats the given epoch millis with the pattern. Under an Arabic default locale the result
     * is formatted again with English, so digits and names come out in English form.
     */
    public static String formatMillis(long millis, String format) {
        synchronized (formatter) {
            formatter.applyPattern(format);
            String time = formatter.format(new Date(millis));
            if (Locale.getDefault().getLanguage().equals("ar")) {
                SimpleDateFormat engFormatter = new SimpleDateFormat(format, Locale.ENGLISH);
                time = engFormatter.format(new Date(millis));
            }
            return time;
        }
    }

    /**
     * A dated item (such as the daily face report) is expired once the local calendar day of now
     * is not the day of its date.
     */
    public static boolean isExpired(long date, long now) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(date);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        return day.get(Calendar.YEAR) != today.get(Calendar.YEAR)
                || day.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR);
    }
}
