/*
 * Time helpers: the Unix time in whole seconds as a string, and the current time formatted in a
 * given pattern.
 */
package com.draveno.liulian.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtil {

    /**
     * 当前时间戳(秒)
     */
    public static String timeStamp() {
        // Integer division drops the milliseconds: 12345 ms gives "12".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 当前时间, in the given pattern
     */
    public static String dateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
