/*
 * Feeds LazyPagingItems into LazyColumn and LazyVerticalGrid item builders. Keys and content types
 * are read through peek so that measuring alone starts no loads. Each item's content is read
 * through get, so composing an item near either end may trigger a prefetch.
 */
package com.talmero.pcgo.compose.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

/**
 * 带Key的纯数据构建[androidx.compose.foundation.lazy.LazyColumn]列表项,
 *
 * 如果传入[key],则需要由外部的Paging数据设置稳定的Key不为空.
 */
inline fun <T : Any> LazyListScope.lazyListItems(
    items: LazyPagingItems<T>,
    noinline key: ((item: T) -> Any)? = null,
    crossinline contentType: (T) -> Any? = { null },
    crossinline itemContent: @Composable LazyItemScope.(T) -> Unit
) = items(
    count = items.itemCount,
    key = key?.let { itemKey ->
        { index: Int ->
            items.peek(index)?.let {
                // Keys must be unique across the list and saveable in a Bundle, as Compose lazy
                // lists require.
                itemKey(it)
            } ?: PagingPlaceholderKey(index)
        }
    },
    contentType = { index: Int -> items.peek(index)?.let { contentType(it) } }
) { index: Int -> itemContent(items[index]) }


/**
 * 带Key的纯数据构建[androidx.compose.foundation.lazy.grid.LazyVerticalGrid]列表项,
 *
 * 如果传入[key],则需要由外部的Paging数据设置稳定的Key不为空.
 */
inline fun <T : Any> LazyGridScope.lazyGridItems(
    items: LazyPagingItems<T>,
    noinline key: ((item: T) -> Any)? = null,
    crossinline contentType: (T) -> Any? = { null },
    crossinline itemContent: @Composable LazyGridItemScope.(T) -> Unit
) = items(
    count = items.itemCount,
    key = key?.let { itemKey ->
        { index: Int ->
            items.peek(index)?.let {
                // Same key rule as the list version; span = null leaves every cell at the default
                // single-line span.
                itemKey(it)
            } ?: PagingPlaceholderKey(index)
        }
    },
    span = null,
    contentType = { index: Int -> items.peek(index)?.let { contentType(it) } }
) { index: Int -> itemContent(items[index]) }
