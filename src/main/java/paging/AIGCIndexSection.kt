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

    /** Another name for [items], as the user page reads it. */
    val list: List<T> get() = items

    private var requesting = false

    fun getDataList(): List<T> = items

    fun page(): String = pageToken

    fun setPage(token: String) {
        pageToken = token
    }

    fun requesting(): Boolean = requesting

    fun setRequesting(requesting: Boolean) {
        this.requesting = requesting
    }

    /** True while a page request is in flight. */
    fun isLoading(): Boolean = requesting

    /** Appends a loaded page; an empty or missing page means there are no more pages. */
    fun setItems(page: Array<out T>?) {
        requesting = false
        if (page.isNullOrEmpty()) hasMore = false
        if (page != null) addItems(page) else loadState.setResult(0, items.isNotEmpty())
    }

    fun setError(code: Int) {
        requesting = false
        setErrorCode(code)
    }

    fun cloneState(): AIGCIndexSection<T> = copy()

    fun duplicate(): AIGCIndexSection<T> = copy()

    /** A new empty state, for a list that is loaded whole each time. */
    fun freshState(): AIGCIndexSection<T> = AIGCIndexSection()

    fun copy(): AIGCIndexSection<T> {
        val copy = AIGCIndexSection<T>()
        copy.requesting = requesting
        copy.items.addAll(items)
        copy.pageToken = pageToken
        copy.hasMore = hasMore
        copy.loadState.setPending(loadState.isPending())
        if (!loadState.isPending()) copy.loadState.setResult(loadState.getCode(), loadState.getHasData())
        return copy
    }
}

/** The name the user-page repository and record lists give [AIGCIndexSection]. */
typealias PageState<T> = AIGCIndexSection<T>
