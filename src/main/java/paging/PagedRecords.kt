package paging

/**
 * One record list loaded page by page and held in Compose state: the records so far, the token of
 * the next page, whether more pages exist, and the last load's error text. Callers change a
 * copyPage() and assign it, so the state object changes and observers redraw.
 */
class PagedRecords<T> {
    val items: MutableList<T> = ArrayList()
    var pageToken: String = ""
    var hasMore: Boolean = true
    var errorMsg: String = ""
        private set

    fun setError(msg: String) {
        errorMsg = msg
    }

    fun addRecords(records: Array<out T>) {
        items.addAll(records)
        errorMsg = ""
    }

    fun copyPage(): PagedRecords<T> {
        val copy = PagedRecords<T>()
        copy.items.addAll(items)
        copy.pageToken = pageToken
        copy.hasMore = hasMore
        copy.errorMsg = errorMsg
        return copy
    }
}
