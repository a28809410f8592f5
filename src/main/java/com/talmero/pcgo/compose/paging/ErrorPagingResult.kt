/*
 * Reports failure with its exception and no items, so LazyPagingItems keeps its current list.
 */
package com.talmero.pcgo.compose.paging

/**
 * 错误Paging结果实现类
 */
class ErrorPagingResult<T>(val error: Exception) : PagingResult<T>() {

    override val items: List<T>
        get() = emptyList()

    override val isSuccess: Boolean
        get() = false
}
