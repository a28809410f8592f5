package numeric

object FloatMath {
    /** [value], or [minimum] when value is below it. */
    @JvmStatic
    fun atLeast(value: Int, minimum: Int): Int = if (value < minimum) minimum else value

    /** [value], or [maximum] when value is above it. */
    @JvmStatic
    fun coerceAtMost(value: Int, maximum: Int): Int = if (value > maximum) maximum else value

    /** The larger of a and b. */
    @JvmStatic
    fun max(a: Int, b: Int): Int = if (a >= b) a else b

    /** The smaller of a and b. */
    @JvmStatic
    fun min(a: Int, b: Int): Int = if (a <= b) a else b

    /** The larger of a and b. */
    @JvmStatic
    fun max(a: Long, b: Long): Long = if (a >= b) a else b

    /** Size of a key of the given width and height for its label: its smaller side, so the text fits both ways. */
    @JvmStatic
    fun keySize(width: Int, height: Int): Int = if (width <= height) width else height
}
