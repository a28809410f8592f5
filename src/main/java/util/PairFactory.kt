package util

/**
 * Builds report parameter pairs: a name and its value.
 */
object PairFactory {
    @JvmStatic
    fun pairOf(name: String, value: Any): Pair<String, Any> = Pair(name, value)
}
