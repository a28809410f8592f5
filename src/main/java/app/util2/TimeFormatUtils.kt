/*
 * Turns second and millisecond counts into display text and gives current time values in seconds
 * or milliseconds. Duration formatters split a count into days, hours, minutes and seconds with
 * division and remainder. They build the text from resource units or zero-padded fields, and
 * padTwoDigits supplies the hh:mm:ss fields. Date output uses java.text.DateFormat styles.
 * Tomorrow's midnight is computed in the Asia/Shanghai zone whatever the device zone is.
 */
package app.util2

import app.util2.ResourceUtil

import timeutil.DateFormatUtil
import com.talmero.pcgo.common.R
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * 时间和日期格式化工具类。
 *
 * 提供时间戳获取、时间字符串格式化、日期比较等功能。
 */
object TimeFormatUtils {

    /**
     * 将整数补足到两位数，不足两位前面补0。
     * 例如：5 -> "05", 15 -> "15"
     */
    fun padTwoDigits(time: Int): String {
        // Values above 9 are written as they are, so 100 gives "100"; 0 through 9 get one leading
        // zero.
        return if (time > 9) StringBuilder().append(time).toString() else StringBuilder()
                .append("0").append(time).toString()
    }

    /**
     * 时长格式化（中文友好显示）。
     * 超过一天时显示天数和剩余小时，否则显示小时，不足一小时显示分钟。
     * @param seconds 秒数
     * @return 格式化字符串
     */
    fun formatDurationCn(seconds: Long): String {
        // Shows at most two units and drops the rest. For 90061 seconds, hour is 25 and day is 1,
        // so the output is 1 day plus 1 hour and the minute is lost. 3700 seconds gives only 1
        // hour, and anything under 60 seconds gives an empty string.
        val sMinute = 60
        val sHour = 60 * 60
        val sRemain = seconds % sHour
        val minute: Long = sRemain / sMinute
        val hour = seconds / sHour
        val day = hour / 24
        val sBuilder: StringBuilder = StringBuilder()
        if (hour >= 24) {
            sBuilder.append(day.toString() + ResourceUtil.getString(R.string.unit_day))
            val remainHour = hour % 24
            if (remainHour > 0) {
                sBuilder.append(remainHour.toString() + ResourceUtil.getString(R.string.unit_hour))
            }
        } else if (hour > 0) {
            sBuilder.append(hour.toString() + ResourceUtil.getString(R.string.unit_hour))
        } else if (minute > 0) {
            sBuilder.append(minute.toString() + ResourceUtil.getString(R.string.unit_minute))
        }
        return sBuilder.toString()
    }

    /**
     * 时长格式化（倒计时风格）。
     * @param seconds 剩余秒数
     * @return 格式化字符串，例如："01:30"，超过一天时前面带天数
     */
    fun formatCountdown(seconds: Long): String {
        // Seconds are dropped and hours wrap at 24. For 93780 seconds, minute is 1563 % 60 = 3,
        // hour is 26 % 24 = 2 and day is 1, giving the day text followed by " 02:03".
        val minute = seconds / 60 % 60
        val hour = seconds / 3600 % 24
        val day = seconds / 3600 / 24
        val builder = StringBuilder()
        if (day > 0) {
            builder.append(ResourceUtil.getFormattedString(R.string.day_count_format, day))
        }
        // The builder can only be non-empty here if a day text was added, so the space separates
        // the days from the clock part.
        if (builder.isNotEmpty()) {
            builder.append(" ")
        }
        if (hour < 10) {
            builder.append(0)
        }
        builder.append(hour).append(":")

        if (minute < 10) {
            builder.append(0)
        }
        builder.append(minute)
        return builder.toString()
    }

    /**
     * 获取下一天0点的时间戳（秒级）。
     * 时区：Asia/Shanghai（北京时间）
     * @return 下一天0点的秒级时间戳
     */
    fun getTomorrowStartSeconds(): Long {
        // The zone is fixed, so the result is the next Shanghai midnight even on devices set to
        // another zone. Adding a day before zeroing the fields moves 23:30 forward to the
        // following 00:00, not to today's.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
        calendar.add(Calendar.DAY_OF_YEAR, 1)  // 加一天
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis / 1000
    }

    /**
     * 时长格式化（时分秒钟表格式）。
     *
     * 返回格式：hh:mm:ss
     * @param countDownTimeMills 剩余秒数
     * @return 格式化字符串，例如："02:30:45", "00:05:30", "00:00:45"
     */
    fun formatCountdownHms(countDownTimeMills: Int): String {
        // The argument is treated as seconds; 9045 gives 2 h, 30 min and 45 s, printed as
        // "02:30:45". Hours are not capped at 24, so 90000 gives "25:00:00".
        var hour = "00"
        var minute = "00"
        var second = "00"

        val result: StringBuilder = StringBuilder()
        if (countDownTimeMills >= 3600) {
            val hourCount = countDownTimeMills / 3600
            val surplusSecond = countDownTimeMills % 3600
            val minuteCount = surplusSecond / 60
            val secondCount = surplusSecond % 60
            hour = padTwoDigits(hourCount)
            minute = padTwoDigits(minuteCount)
            second = padTwoDigits(secondCount)
        } else if (countDownTimeMills >= 60) {
            minute = padTwoDigits(countDownTimeMills / 60)
            second = padTwoDigits(countDownTimeMills % 60)
        } else {
            second = padTwoDigits(countDownTimeMills)
        }
        result.append("$hour:")
                .append("$minute:")
                .append(second)
        return result.toString()
    }

    /**
     * 格式化时间戳为日期字符串。
     * @param timeStamp 毫秒级时间戳
     * @param dateStyle 日期样式（默认：MEDIUM）
     * @return 格式化的日期字符串
     */
    fun formatDate(timeStamp: Long, dateStyle: Int = DateFormat.MEDIUM): String {
        // Uses the default locale and time zone, so the same timestamp can print differently on
        // other devices.
        val date = Date(timeStamp)
        val dateFormat = DateFormat.getDateInstance(dateStyle)
        return dateFormat.format(date)
    }

    /**
     * 格式化时间戳为日期时间字符串。
     * @param timeStamp 毫秒级时间戳
     * @param dateStyle 日期样式（默认：MEDIUM）
     * @param timeStyle 时间样式（默认：SHORT）
     * @return 格式化的日期时间字符串
     */
    fun formatDateTime(
            timeStamp: Long,
            dateStyle: Int = DateFormat.MEDIUM,
            timeStyle: Int = DateFormat.SHORT
    ): String {
        val date = Date(timeStamp)
        val timeFormat = DateFormat.getDateTimeInstance(dateStyle, timeStyle)
        return timeFormat.format(date)
    }

    /**
     * 将剩余秒数分割为：天、小时、分钟、秒。
     *
     * @param remainSecs 剩余秒数
     * @return 包含天、小时、分钟、秒的数组（4个元素），每个都经过StringUtil.padZero()处理
     */
    fun splitRemainSeconds(remainSecs: Int): Array<String> {
        // Each field takes its remainder before dividing; for 90061 seconds all four values are 1.
        val arr = arrayOf(
            // 计算天数
            remainSecs / (24 * 60 * 60),
            // 计算小时
            remainSecs % (24 * 60 * 60) / (60 * 60),
            // 计算分钟
            remainSecs % (60 * 60) / 60,
            // 计算秒数
            remainSecs % 60
        )

        return arr.map {
            StringUtil.padZero(it)
        }.toTypedArray()
    }

    /**
     * 获取当前毫秒级时间戳。
     * @return 毫秒级时间戳。
     */
    fun getCurrentMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * 获取当前秒级时间戳。
     * @return 秒级时间戳。
     */
    fun getCurrentSeconds(): Long {
        // Integer division truncates, so the millisecond part is dropped rather than rounded.
        return System.currentTimeMillis() / 1000
    }

    /**
     * 判断时间戳与当前时间按指定格式格式化后是否相同。
     *
     * @param time 时间戳（毫秒级）。
     * @param format 日期格式（例如 "yyyy-MM-dd"）。
     * @return 格式化后是否相同。
     */
    @JvmStatic
    fun isSameDate(time: Long, format: String): Boolean {
        // 将 time 和当前时间转换为指定格式的日期字符串，然后比较是否相等
        return DateFormatUtil.format(format, time) ==
                DateFormatUtil.format(format, System.currentTimeMillis())
    }
}
