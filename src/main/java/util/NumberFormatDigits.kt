package util

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * A count in short form with at most [digits] decimals, cut (not rounded) at that point: below
 * 1000 as is, then K, M and B, e.g. getNumberFormatDigits(1, 12345.0) is "12.3K" and
 * getNumberFormatDigits(0, 999.0) is "999".
 */
fun getNumberFormatDigits(digits: Int, value: Double): String {
    val units = arrayOf("" to 1.0, "K" to 1_000.0, "M" to 1_000_000.0, "B" to 1_000_000_000.0)
    var (unit, divider) = units[0]
    for (pair in units) {
        if (Math.abs(value) >= pair.second) {
            unit = pair.first
            divider = pair.second
        }
    }
    val pattern = if (digits > 0) "0." + "#".repeat(digits) else "0"
    val format = DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US))
    format.roundingMode = RoundingMode.DOWN
    return format.format(value / divider) + unit
}
