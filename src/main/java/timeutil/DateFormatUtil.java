package timeutil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates and durations as text: timestamps in the device's time zone, countdown durations with a
 * pattern such as "HH:mm:ss", day keys (yyyyMMdd as a number) and whole-day counts.
 */
public final class DateFormatUtil {
    public static final String DEFAULT_TIME_FORMAT = "HH:mm:ss";
    public static final String FORMAT_MM_SS = "mm:ss";

    /** Time stamps of log lines. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    /** When a chat message was sent. */
    public static final SimpleDateFormat msgTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US);
    /** When a message was pinned to the top. */
    public static final SimpleDateFormat topTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US);

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private DateFormatUtil() {
    }

    /** The moment millis in the device's time zone, written with the pattern. */
    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    public static String format(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /** A duration (e.g. the rest of a countdown) written with a pattern such as "HH:mm:ss" or "mm:ss". */
    public static String formatTime(long durationMillis, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(Math.max(0L, durationMillis)));
    }

    /** The local calendar day of millis as a number, e.g. 20261216. */
    public static long getDayKey(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR) * 10000L + (c.get(Calendar.MONTH) + 1) * 100L + c.get(Calendar.DAY_OF_MONTH);
    }

    /** Whole days in a span, a started day counting as one; 0 for spans of 0 or less. */
    public static int toDays(long millis) {
        if (millis <= 0) {
            return 0;
        }
        return (int) ((millis + DAY_MILLIS - 1) / DAY_MILLIS);
    }
}
