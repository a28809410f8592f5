package numeric

object FloatMath {
    /** [value], or [minimum] when value is below it. */
    @JvmStatic
    fun atLeast(value: Int, minimum: Int): Int = if (value < minimum) minimum else value
}
