package app.math

/**
 * Clamping helpers for ints.
 */
object IntBounds {
    /** [value] limited to at most [max]: the smaller of the two. */
    @JvmStatic
    fun atMost(value: Int, max: Int): Int = if (value > max) max else value
}
