/*
 * Formats a timestamp for display with a caller-given pattern; DataMaskUtils.formatTime forwards
 * here.
 */
package com.quavizo.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /**
     * Formats epoch milliseconds with a SimpleDateFormat pattern, in the device's time zone.
     * Text in the pattern (brackets, 月, 日) is kept as written.
     */
    public static String formatTime(long millis, String pattern) {
        // A new SimpleDateFormat per call avoids sharing that class, which is not thread-safe,
        // between callers.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
