package counting

/** Counts the values a preview parameter provider offers. */
object ValueCounter {
    @JvmStatic
    fun count(values: Sequence<*>): Int = values.count()
}
