/*
 * Formats the current time with a fresh SimpleDateFormat on each call, so no formatter is shared
 * between calls. The China locale is used throughout. The fixed-pattern methods all delegate to
 * getCurrentTime. diffMillis parses both inputs with one pattern and subtracts the two results.
 */
package com.syviren.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期字符串工具
 */
public final class DateUtil {
    private DateUtil() {
    }

    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String getCurrentDay() {
        return getCurrentTime("yyyy-MM-dd");
    }

    public static String getCurrentTime_yyyyMMddHHmm() {
        return getCurrentTime("yyyy-MM-dd HH:mm");
    }

    public static String getNowTime() {
        return getCurrentTime("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * a 减 b 的毫秒数；无法解析时为 0
     */
    public static long diffMillis(String a, String b, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            // Example with pattern HH:mm: a = 10:30 and b = 10:00 gives 1800000. The result is
            // negative when a is earlier. An unparsable input also gives 0, which cannot be told
            // apart from equal times.
            return format.parse(a).getTime() - format.parse(b).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
