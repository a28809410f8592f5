package com.talmero.pcgo.compose.paging

/**
 * Paging数据源支持接口类
 */
abstract class PagingSource<T> {
    /**
     * 是否开启分页
     */
    abstract val isPagingEnabled: Boolean

    /**
     * 是否仅加载自身数据,开启时滑动到列表开头会加载前一页
     */
    abstract val isLocalOnly: Boolean

    /**
     * 加载前一页数据
     */
    abstract suspend fun loadPrepend(): PagingResult<T>

    /**
     * 加载下一页数据
     */
    abstract suspend fun loadAppend(): PagingResult<T>

    /**
     * 刷新开始加载数据
     */
    abstract suspend fun refresh(): PagingResult<T>
}
