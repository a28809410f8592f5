/*
 * Holds a Compose-observable list and load state fed by one PagingSource built from the factory.
 * Reads through get may start an append or prepend, and refresh replaces the list. Each load moves
 * the state off WAITING, awaits the source, merges items on success, stores the result and returns
 * to WAITING. A generation counter bumped by refresh drops append or prepend results that finish
 * after it.
 */
package com.talmero.pcgo.compose.paging

import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext

/**
 * 懒加载分页加载列表项
 *
 * 包含列表数据和分页刷新操作
 *
 * @param pagingDataFactory 分页数据源工厂
 *
 */
class LazyPagingItems<T : Any>(
    private val parentScope: CoroutineScope,
    private val preLoadNum: Int = 1,
    private val pagingDataFactory: () -> PagingSource<T>
) {
    /**
     * -- GETTER --
     * 获取当前列表数据
     */
    val items: List<T>
        get() = itemsHolder.value

    /**
     * -- GETTER --
     * 获取当前列表数量
     *
     */
    val itemCount: Int
        get() = items.size

    /**
     * -- GETTER --
     * 获取当前加载状态
     */
    val loadState: LoadState
        get() = loadStateHolder.value

    private var result: PagingResult<T>? = null
    /**
     * Append and prepend capture this before awaiting and discard their page if a refresh changed
     * it meanwhile.
     */
    private var loadGeneration = 0
    private val itemsHolder = mutableStateOf<List<T>>(emptyList())
    private val loadStateHolder = mutableStateOf(LoadState.WAITING)
    /**
     * Built from the parent scope's context, so cancelling the parent also cancels loads launched
     * here.
     */
    private val coroutineScope: CoroutineScope =
        CoroutineScope(parentScope.newCoroutineContext(EmptyCoroutineContext))
    /**
     * Created once; refresh reuses this same source rather than calling the factory again.
     */
    private var pagingSource = pagingDataFactory()

    /**
     * 获取列表项,此方法会触发预加载条件计算
     */
    operator fun get(index: Int): T {
        prefetchAround(index)
        return this.items[index]
    }

    /**
     * 获取列表项,此方法不会触发预加载条件计算
     */
    fun peek(index: Int): T {
        // Lets callers read an item without starting loads, as the key and content-type lookups
        // do.
        return items[index]
    }

    /**
     * 获取刷新状态
     */
    fun isRefreshingState() = mutableStateOf(loadState == LoadState.REFRESHING)


    /**
     * 加载后一页Paging数据
     */
    fun loadAppend() {
        coroutineScope.launch {
            // Skips the request while any other load, including a refresh, is in progress.
            if (loadState != LoadState.WAITING) return@launch
            setLoadState(LoadState.APPEND_LOADING)
            val generation = loadGeneration
            val result = pagingSource.loadAppend()
            // For example, captured generation 3 against current 4 drops this page and leaves the
            // state to the refresh.
            if (generation != loadGeneration) return@launch
            if (result.isSuccess) {
                // For example, [a,b] plus [c] gives [a,b,c]; a failed result leaves the list alone
                // but is still stored.
                setItems(items + result.items)
            }
            setResult(result)
            setLoadState(LoadState.WAITING)
        }
    }

    /**
     * 加载前一页Paging数据
     */
    fun loadPrepend() {
        coroutineScope.launch {
            if (loadState != LoadState.WAITING) return@launch
            setLoadState(LoadState.PREPEND_LOADING)
            val generation = loadGeneration
            val result = pagingSource.loadPrepend()
            if (generation != loadGeneration) return@launch
            if (result.isSuccess) {
                // For example, [c] plus [a,b] gives [c,a,b].
                setItems(result.items + items)
            }
            setResult(result)
            setLoadState(LoadState.WAITING)
        }
    }

    /**
     * 刷新列表数据
     */
    fun refresh() {
        // Checked before launching, so only a running refresh blocks this; a refresh may start
        // during an append or prepend.
        if (loadState == LoadState.REFRESHING) return
        coroutineScope.launch {
            setLoadState(LoadState.REFRESHING)
            loadGeneration++
            val result = pagingSource.refresh()
            if (result.isSuccess) {
                // Replaces the whole list rather than merging.
                setItems(result.items)
            }
            setResult(result)
            setLoadState(LoadState.WAITING)
        }
    }

    private fun setItems(items: List<T>) {
        itemsHolder.value = items
    }

    private fun setResult(result: PagingResult<T>) {
        this.result = result
    }

    private fun setLoadState(loadState: LoadState) {
        loadStateHolder.value = loadState
    }

    private fun prefetchAround(index: Int) {
        // With 10 items and preLoadNum 1, appends start from index 9, and only if paging is
        // enabled.
        if (index + preLoadNum >= itemCount && this.pagingSource.isPagingEnabled) {
            loadAppend()
        } else if (index - preLoadNum <= 0 && pagingSource.isLocalOnly) {
            loadPrepend()
        }
    }
}
