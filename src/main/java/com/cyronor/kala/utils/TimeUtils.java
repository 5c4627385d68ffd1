/*
 * Formats epoch-millisecond timestamps as text with SimpleDateFormat, using the default time zone
 * and locale.
 */
package com.cyronor.kala.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String dateFormat_month = "MM-dd";
    public static String dateFormat_day = "HH:mm";

    /**
     * 格式化指定时间
     *
     */
    public static String dateToString(long date) {
        // For example, 0 gives "1970.01.01 00:00" in a UTC time zone.
        return dateToString(date, "yyyy.MM.dd HH:mm");
    }

    /**
     * 按指定格式格式化时间
     *
     */
    public static String dateToString(long date, String formartString) {
        Date date1 = new Date(date);
        // A new formatter is built on each call, so no formatter instance is shared between calls.
        SimpleDateFormat formatter = new SimpleDateFormat(formartString);
        return formatter.format(date1);
    }
}
