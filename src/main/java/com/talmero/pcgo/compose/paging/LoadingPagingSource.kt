/*
 * Base for sources that load pages through one loadPage call: refresh requests the first page and
 * append the next one. Prepend always returns an empty success, so it adds nothing.
 */
package com.talmero.pcgo.compose.paging

/**
 * 加载Paging数据源支持抽象类
 *
 * 自带数据加载能力和空的前一页加载实现
 */
abstract class LoadingPagingSource<T> : PagingSource<T>() {
    /**
     * 是否仅加载自身数据
     *
     * 默认关闭
     */
    override val isLocalOnly = false

    /**
     * 加载Paging数据
     * @param isRefresh 是否为刷新,即首页加载
     */
    abstract suspend fun loadPage(isRefresh: Boolean): PagingResult<T>

    override suspend fun loadPrepend(): PagingResult<T> {
        return EmptyPagingResult()
    }

    override suspend fun loadAppend(): PagingResult<T> {
        return loadPage(false)
    }

    override suspend fun refresh(): PagingResult<T> {
        return loadPage(true)
    }
}
