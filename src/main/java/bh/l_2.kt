package bh

/**
 * Range helpers under their shrunk name, as the wishlist sort calls them: f is "at least"
 * (the larger of the value and the bound).
 */
object l_2 {
    @JvmStatic
    fun f(value: Long, minimum: Long): Long = if (value < minimum) minimum else value
}
