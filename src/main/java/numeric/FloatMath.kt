package numeric

object FloatMath {
    /** [value], or [minimum] when value is below it. */
    @JvmStatic
    fun atLeast(value: Int, minimum: Int): Int = if (value < minimum) minimum else value

    /** [value], or [maximum] when value is above it. */
    @JvmStatic
    fun coerceAtMost(value: Int, maximum: Int): Int = if (value > maximum) maximum else value
}
