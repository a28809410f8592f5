/*
 * Receiver methods let a select body register branches for timeout and single-value clauses.
 */
package coroutines.select

interface SelectBuilder<R> {

    //处理来自TimeoutClause的事件
    fun TimeoutClause.onTimeout(block: suspend () -> R)

    fun <Q> SelectClause1<Q>.onClause(block: suspend (Q) -> R)

}
