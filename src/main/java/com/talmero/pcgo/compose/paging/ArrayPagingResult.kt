/*
 * Wraps a possibly null array as a successful result, with null giving no items.
 */
package com.talmero.pcgo.compose.paging

class ArrayPagingResult<T>(private val resultList: Array<T>?) : PagingResult<T>() {

    override val items: List<T>
        get() = resultList?.toList() ?: emptyList()

    override val isSuccess: Boolean
        get() = true
}
