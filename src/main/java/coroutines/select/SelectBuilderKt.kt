/*
 * Registers block as the select's timeout branch, using a clause built from timeMillis.
 */
package coroutines.select

fun <R> SelectBuilder<in R>.selectOnTimeout(timeMillis: Long, block: suspend () -> R) {
    TimeoutClauseHolder(timeMillis).clause.onTimeout(block)
}
