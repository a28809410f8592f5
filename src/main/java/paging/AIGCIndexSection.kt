package paging

import app.compose.view.LoadState

/**
 * One page-by-page list held in Compose state: the items loaded so far, the token of the next
 * page, whether more pages exist, and the load state an empty view shows. Callers change a copy()
 * and assign it, so the state object changes and observers redraw.
 */
class AIGCIndexSection<T> {
    val items: MutableList<T> = ArrayList()
    val loadState = LoadState()
    private var pageToken = ""
    private var hasMore = true

    fun getPageToken(): String = pageToken

    fun setPageToken(token: String) {
        pageToken = token
    }

    fun hasMore(): Boolean = hasMore

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /** Records a failed load: the code is kept, and whether data is shown follows the items held. */
    fun setErrorCode(code: Int) {
        loadState.setResult(code, items.isNotEmpty())
    }

    /** Appends one loaded page and records a successful load. */
    fun addItems(page: Array<out T>) {
        items.addAll(page)
        loadState.setResult(0, items.isNotEmpty())
    }

    /** Replaces the items with a full list (a list that is not paged) and records the load. */
    fun add(all: Array<out T>) {
        items.clear()
        addItems(all)
    }

    fun copy(): AIGCIndexSection<T> {
        val copy = AIGCIndexSection<T>()
        copy.items.addAll(items)
        copy.pageToken = pageToken
        copy.hasMore = hasMore
        copy.loadState.setPending(loadState.isPending())
        if (!loadState.isPending()) copy.loadState.setResult(loadState.getCode(), loadState.getHasData())
        return copy
    }
}
