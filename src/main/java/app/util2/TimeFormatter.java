/*
 * Formats dates, chat-style message times and durations, and compares days and years, all in the
 * device's default time zone. Message and duration texts come partly from string resources read
 * through ResourceUtil.
 */
package app.util2;

import com.dalvenix.core.utils.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import log.Logger;

public class TimeFormatter {
    public static int SECONDS_PER_DAY = 86400;

    public static String formatDate(Date date, String pattern) {
        // A null pattern falls back to year-month-day.
        if (pattern == null) {
            pattern = "yyyy-MM-dd";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static boolean isSameDay(long firstMillis, long secondMillis) {
        return isSameDayMillis(firstMillis, secondMillis);
    }

    public static boolean isSameDayMillis(long firstMillis, long secondMillis) {
        return isSameDay(new Date(firstMillis), new Date(secondMillis));
    }

    /**
     * Fields 1 and 6 are Calendar.YEAR and DAY_OF_YEAR, so two dates match only when both fields
     * agree.
     */
    public static boolean isSameDay(Date first, Date second) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(first);
        int firstYear = calendar.get(1);
        int firstDayOfYear = calendar.get(6);
        calendar.setTime(second);
        return firstYear == calendar.get(1) && firstDayOfYear == calendar.get(6);
    }

    /**
     * Both arguments are seconds and are scaled to milliseconds before comparison.
     */
    public static Boolean isSameYear(long firstSeconds, long secondSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(1000 * firstSeconds);
        int firstYear = calendar.get(1);
        calendar.setTimeInMillis(secondSeconds * 1000);
        return Boolean.valueOf(firstYear == calendar.get(1));
    }

    /** The name the message lists call formatMessageTime by. */
    public static String formatTime(long seconds) {
        return formatMessageTime(seconds);
    }

    /**
     * Takes seconds, and zero returns an empty string. Times from today's midnight onward show as
     * HH:mm. The band before that uses string d around HH:mm. Older times in the current year
     * leave out the year, and other times include it.
     */
    public static String formatMessageTime(long seconds) {
        if (seconds == 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, which moves the calendar back
        // to the start of today.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        long millis = seconds * 1000;
        if (millis > calendar.getTimeInMillis()) {
            return new SimpleDateFormat("HH:mm").format(Long.valueOf(millis));
        }
        // Subtracting one day from today's start gives the start of yesterday, so this band covers
        // yesterday.
        if (millis > calendar.getTimeInMillis() - (SECONDS_PER_DAY * 1000)) {
            return ResourceUtil.getFormattedString(R.string.d, new SimpleDateFormat("HH:mm").format(Long.valueOf(millis)));
        }
        return (isSameYear(seconds, calendar.getTimeInMillis() / 1000).booleanValue() ? new SimpleDateFormat("MM-dd HH:mm") : new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(Long.valueOf(millis));
    }

    /**
     * Under a minute returns string c for 1, and exactly 3600 returns it for 60. Otherwise, for
     * example, 3725 seconds gives 1 hour and 2 minutes with 5 seconds left over. The leftover
     * rounds the minutes up to 3, which produces 1, string a, 3, string b.
     */
    public static String formatDuration(long seconds) {
        if (seconds < 60) {
            return ResourceUtil.getFormattedString(R.string.c, 1);
        }
        if (seconds == 3600) {
            return ResourceUtil.getFormattedString(R.string.c, 60);
        }
        long hours = (seconds / 60) / 60;
        long minutes = (seconds / 60) % 60;
        // leftover seconds round the minutes up
        long roundedMinutes = (seconds % 60 > 0 ? 1 : 0) + minutes;
        if (roundedMinutes == 60 && hours > 0) {
            hours++;
            roundedMinutes = 0;
        }
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours);
            sb.append(ResourceUtil.getString2(R.string.a));
        }
        if (roundedMinutes > 0) {
            sb.append(roundedMinutes);
            sb.append(ResourceUtil.getString2(R.string.b));
        }
        return sb.toString();
    }

    /** A countdown as minutes and seconds, for format(millis, pattern). */
    public static final String COUNTDOWN_PATTERN = "mm:ss";

    /** Formats a span of milliseconds (not a date) with the pattern, so 65000 with "mm:ss" gives "01:05". */
    public static String format(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public static int getAge(String birthday) {
        return getAgeFromBirthday(birthday);
    }

    /**
     * Counts the whole calendar years from the birthday to today, so the age goes up on the
     * birthday itself. A future date or text that cannot be parsed gives 0.
     */
    public static int getAgeFromBirthday(String birthday) {
        try {
            long time = new SimpleDateFormat("yyyy-MM-dd").parse(birthday).getTime();
            long now = new Date().getTime();
            if (now > time) {
                Calendar born = Calendar.getInstance();
                born.setTimeInMillis(time);
                Calendar today = Calendar.getInstance();
                int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
                // A birthday still ahead of today this year does not count yet.
                born.add(Calendar.YEAR, age);
                return born.after(today) ? age - 1 : age;
            }
            return 0;
        } catch (ParseException e) {
            Logger.errorFormat("DateUtils", "parseYMD2Ages yyyyMMdd:%s, exception:%s", new Object[]{birthday, e.toString()}, 354, "_DateUtils.java");
            e.printStackTrace();
            return 0;
        }
    }
}
