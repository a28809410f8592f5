package com.talmero.pcgo.compose.paging

/**
 * Paging结果接口类
 */
abstract class PagingResult<T> {

    /**
     * Paging结果列表
     */
    abstract val items: List<T>

    /**
     * Paging结果是否成功
     */
    abstract val isSuccess: Boolean
}
