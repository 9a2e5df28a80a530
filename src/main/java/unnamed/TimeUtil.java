/*
 * Turns timestamps into display texts and into day or duration counts. Each text formatter is a
 * thin wrapper that picks a fixed pattern and calls one of the two private format overloads. The
 * String overload parses the text and hands the number to the long overload, which converts
 * seconds to milliseconds with toMillis before formatting. isToday and daysSince also go through
 * toMillis, while daysBetween, toDays, toHours, toMinutes and the duration formatters take
 * milliseconds as given.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date and duration texts. Timestamps may come in seconds or milliseconds (the server sends seconds,
 * the app keeps milliseconds): a value below 10^12 is taken as seconds. Textual timestamps are parsed
 * as numbers; an unparsable text is shown as it is.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    public static long toMillis(long time) {
        // Example: 1700000000 (seconds) becomes 1700000000000, while 1700000000000 is returned
        // unchanged. Zero and negative values are also below the threshold, so they are multiplied
        // too.
        return time < 1000000000000L ? time * 1000L : time;
    }

    private static String format(String pattern, long time) {
        // A new SimpleDateFormat is made on each call because that class keeps mutable state and
        // is not thread-safe. The text uses the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toMillis(time)));
    }

    private static String format(String pattern, String time) {
        // Null or empty input gives an empty text. Whitespace-only text trims to empty, fails to
        // parse and is returned as it came.
        if (time == null || time.isEmpty()) {
            return "";
        }
        try {
            return format(pattern, Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            // Non-numeric text such as "abc" is returned unchanged rather than throwing.
            return time;
        }
    }

    public static String formatDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String formatDate(String time) {
        return format("yyyy-MM-dd", time);
    }

    public static String formatDateTime(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String formatDateTime(String time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String formatTime(long time) {
        return format("yyyy.MM.dd HH:mm", time);
    }

    public static String formatTime(String time) {
        return format("yyyy.MM.dd HH:mm", time);
    }

    public static String formatDueTime(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String formatDueTime(String time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String formatDueTimeDetail(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String formatDueTimeDetail(String time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String formatUpdateTime(long time) {
        return format("MM-dd HH:mm", time);
    }

    public static String formatOnlineTime(long time) {
        return format("MM月dd日 HH:mm", time);
    }

    public static String formatOnlineTime(String time) {
        return format("MM月dd日 HH:mm", time);
    }

    public static String formatBookingTime(long time) {
        return format("MM月dd日 HH:mm", time);
    }

    public static String formatServiceDay(long time) {
        return format("MM-dd", time);
    }

    public static String formatServiceTime(long time) {
        return format("HH:mm", time);
    }

    public static boolean isToday(long time) {
        // Zero or negative counts as no time set, so it is never today.
        if (time <= 0) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(toMillis(time));
        // Year and day of year are compared in the default time zone; comparing day of year alone
        // would also match the same date in other years.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(String time) {
        try {
            // Short-circuiting skips parsing for null, and unparsable text also gives false.
            return time != null && isToday(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Whole days from time to now. */
    public static long daysSince(long time) {
        // toDays truncates toward zero: a time 47 hours ago gives 1, and a time in the future
        // gives 0 or a negative count.
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - toMillis(time));
    }

    public static long daysSince(String time) {
        try {
            // Null and unparsable text both give 0, the same result as a time less than a day old.
            return time == null ? 0 : daysSince(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whole days from start to end (milliseconds). */
    public static long daysBetween(long end, long start) {
        // End comes first. A start after end gives a negative or zero count.
        return TimeUnit.MILLISECONDS.toDays(end - start);
    }

    public static long toDays(long millis) {
        return TimeUnit.MILLISECONDS.toDays(millis);
    }

    public static long toHours(long millis) {
        return TimeUnit.MILLISECONDS.toHours(millis);
    }

    public static long toMinutes(long millis) {
        return TimeUnit.MILLISECONDS.toMinutes(millis);
    }

    /** A duration in milliseconds as HH:mm:ss. */
    public static String formatDuration(long millis) {
        // Negative durations show as 00:00:00. Hours are not wrapped at 24: 90000000 ms is 90000
        // s, shown as 25:00:00.
        long seconds = Math.max(0, millis / 1000L);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Time left (milliseconds) as "d天HH:mm:ss", without the day part under one day. */
    public static String formatCountdown(long millis) {
        // Example: 90061000 ms is 1 day with 3661000 ms left, giving 1天01:01:01, while 3661000 ms
        // alone gives 01:01:01. A negative input gives 0 days and 00:00:00.
        long days = TimeUnit.MILLISECONDS.toDays(Math.max(0, millis));
        String rest = formatDuration(millis - TimeUnit.DAYS.toMillis(days));
        return days > 0 ? days + "天" + rest : rest;
    }

    public static String formatRemaining(long millis) {
        return formatCountdown(millis);
    }
}
