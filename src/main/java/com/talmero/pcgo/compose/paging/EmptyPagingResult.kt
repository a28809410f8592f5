/*
 * A successful result with no items, returned by LoadingPagingSource for every prepend.
 */
package com.talmero.pcgo.compose.paging

/**
 * 空Paging结果实现类
 */
class EmptyPagingResult<T> : PagingResult<T>() {

    override val items: List<T>
        get() = emptyList()

    override val isSuccess: Boolean
        get() = true
}
