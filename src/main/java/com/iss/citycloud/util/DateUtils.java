/*
 * Converts date strings to Unix timestamps in seconds and back, using SimpleDateFormat. Each call
 * builds its own formatter instance.
 */
package com.iss.citycloud.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间转换工具类
 */

public class DateUtils {



    /**
     * 将时间转换为时间戳
     * getDate() :  2008-05-28 13:22:40
     * timeFormat　：yyyy-MM-dd hh:mm:ss
     */
    public static String date2TimeStamp(String date_str, String timeFormat) {

        // Stays empty when parsing fails, so callers receive "" rather than an exception.
        String timeStamp = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
            long time = sdf.parse(date_str).getTime();
            // Integer division drops the milliseconds. For example, a parse result of
            // 1211952160000 ms becomes "1211952160".
            timeStamp = String.valueOf(time / 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeStamp;
    }

    /*
	 * 将时间戳转换为时间
	 */
    public static String timeStamp2Date(String seconds, String format) {

        String strTime = "";

        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return strTime;
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending "000" turns seconds into milliseconds as text, so "1" becomes 1000 ms. A
        // non-numeric input makes Long.valueOf throw NumberFormatException.
        strTime = sdf.format(new Date(Long.valueOf(seconds + "000")));

        return strTime;

    }
}
