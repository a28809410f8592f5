package util

import java.util.Locale

/**
 * The number with the given count of decimals, e.g. 400.format(0) is "400".
 */
fun Number.format(digits: Int): String = String.format(Locale.US, "%.${digits}f", this.toDouble())
