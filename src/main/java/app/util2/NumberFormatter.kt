/*
 * Turns numbers into display strings: lenient int parsing, cents as fixed two-decimal prices, and
 * counts in compact K/M/B form with one truncated decimal.
 */
package app.util2

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object NumberFormatter {
    /** The decimal number in [text], or 0 when it is not one. */
    fun parseInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0


    /** A count in short form with at most digits decimals (K, M, B), e.g. format(0, 12345.0) is "12K". */
    fun format(digits: Int, value: Double): String = util.getNumberFormatDigits(digits, value)

    fun formatPriceCents(dollarCent: Double): String {
        val price = dollarCent / 100
        // Locale.US symbols keep the decimal point a dot on any device, e.g. 12345.0 cents becomes
        // 123.45.
        return DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(price)
    }

    fun formatCountK(num: Long): String {
        if (num < 1000L) {
            return num.toString()
        }
        val divideNum = 1000L
        val builder = StringBuilder()
        val div = num / divideNum
        builder.append(div.toString())
        // The hundreds digit becomes the single decimal and the rest is dropped, not rounded: 1250
        // gives 1.2K and 1050 gives 1K. There is no larger unit, so 2,500,000 gives 2500K.
        val reminder = (num - div * divideNum) / 100
        if (reminder > 0L) {
            builder.append(".")
            builder.append(reminder)
        }
        return builder.append("K").toString()
    }

    fun formatCompactCount(num: Long): String {
        val threshold = 1000L
        if (num < threshold) {
            return num.toString()
        }
        return when {
            // Each range stops just below the next unit, so 999,999 gives 999.9K. Everything from
            // a billion up uses B.
            num in threshold..<(threshold * 1000L) -> {
                formatWithDivider(num, threshold, "K")
            }

            num in (threshold * 1000L)..<(threshold * 1000L * 1000L) -> {
                formatWithDivider(num, threshold * 1000, "M")
            }

            else -> {
                formatWithDivider(num, threshold * 1000 * 1000, "B")
            }
        }
    }

    fun formatWithDivider(num: Long, dividerNum: Long, formatSign: String): String {
        val builder = StringBuilder()
        val div = num / dividerNum
        builder.append(div.toString())

        // The decimal is the remainder over a tenth of the divider, truncated: 1,560,000 with
        // divider 1,000,000 gives 1.5M.
        val reminder = (num - div * dividerNum) / (dividerNum / 10)
        if (reminder > 0L) {
            builder.append(".")
            builder.append(reminder)
        }
        return builder.append(formatSign).toString()
    }
}
