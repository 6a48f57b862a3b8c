/*
 * Stand-in for blankj utilcode 1.x (com.blankj.utilcode.util.TimeUtils); the 1.x line is not
 * served by any registry. Written from the app's calls, with only the members the app uses.
 */
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting in the default time zone.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The current time formatted with the given SimpleDateFormat pattern.
     */
    public static String getNowString(String pattern) {
        return millis2String(System.currentTimeMillis(), pattern);
    }

    /**
     * The given epoch milliseconds formatted with the given SimpleDateFormat pattern.
     */
    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
