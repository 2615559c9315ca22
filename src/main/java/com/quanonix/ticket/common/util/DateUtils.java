package com.quanonix.ticket.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts of the screens, and the seat lock's end time. Times are epoch milliseconds in the
 * phone's time zone.
 */
public class DateUtils {

    public static SimpleDateFormat createFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * "HH:mm", e.g. "14:30".
     */
    public static String formatTime(long ts) {
        return createFormat("HH:mm").format(new Date(ts));
    }

    /**
     * "yyyy-MM-dd" with the year, "MM-dd" without it.
     */
    public static String formatDate(long ts, boolean withYear) {
        return createFormat(withYear ? "yyyy-MM-dd" : "MM-dd").format(new Date(ts));
    }

    /**
     * Formats a time given as the text of its epoch milliseconds; a text that is no number is returned as
     * it is, and null as "".
     */
    public static String formatDate(String millisText, String pattern) {
        if (millisText == null) {
            return "";
        }
        try {
            return createFormat(pattern).format(new Date(Long.parseLong(millisText.trim())));
        } catch (NumberFormatException e) {
            return millisText;
        }
    }

    /**
     * A show has stopped selling once its show time is not after the reference time.
     */
    public static boolean isExpired(long showTime, long referenceTime) {
        return showTime <= referenceTime;
    }

    /**
     * The moment a seat lock ends, from the seconds it has left.
     */
    public static long endTimeAfter(long expireIn) {
        return System.currentTimeMillis() + expireIn * 1000L;
    }

    /**
     * The milliseconds left until the given end, 0 once it has passed; -1 when no end is set.
     */
    public static long timeLeftUntil(long endTimeStamp) {
        if (endTimeStamp < 0) {
            return -1;
        }
        return Math.max(0, endTimeStamp - System.currentTimeMillis());
    }
}
