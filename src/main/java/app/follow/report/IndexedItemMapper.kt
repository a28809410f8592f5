/*
 * Turns an item mapper into an index lookup, so index i maps items[i].
 */
package app.follow.report

private class IndexedItemMapper(
    private val mapper: (Any) -> Any,
    private val items: Array<Any>
) : (Int) -> Any {
    /**
     * An out-of-range index throws.
     */
    override fun invoke(index: Int) = mapper(items[index])
}
