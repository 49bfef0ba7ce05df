/*
 * Each call builds a new SimpleDateFormat, so no formatter is shared between threads. getPkgTime
 * chooses its pattern by comparing the time with today and yesterday.
 */
package com.altalia.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for what the screens show; all times are epoch milliseconds in the device's
 * time zone.
 */
public final class DateUtil {
    private DateUtil() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Today's date in the pattern, e.g. "2024-05-09" for "yyyy-MM-dd". */
    public static String getCurDateStr(String pattern) {
        return format(now(), pattern);
    }

    /** A stored time, e.g. "2024-05-09 08:30:00". */
    public static String dateFormatTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /** A publish time to the minute, e.g. "2024-05-09 08:30". */
    public static String getMillon(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * A message time, shorter the nearer it is: "08:30" today, "昨天 08:30" yesterday,
     * "05-09 08:30" earlier this year, "2023-05-09 08:30" before that.
     */
    public static String getPkgTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        Calendar yesterday = (Calendar) now.clone();
        // Subtracting a day of year rolls back across years, so on 1 January yesterday is 31
        // December of the previous year, and sameDay still matches.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(now, time)) {
            return format(millis, "HH:mm");
        } else if (sameDay(yesterday, time)) {
            return "昨天 " + format(millis, "HH:mm");
        } else if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            return format(millis, "MM-dd HH:mm");
        }
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Both year and day of year must match, because day numbers repeat every year.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
