/*
 * Reports whether the last visible item of a lazy list ends within the viewport, with its bottom
 * edge at or above the viewport height.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.foundation.lazy.LazyListState

internal class IsListAtBottom(private val listState: LazyListState) : () -> Boolean {

    override fun invoke(): Boolean {
        val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
        if (visibleItemsInfo.isEmpty()) return false
        val lastItem = visibleItemsInfo.last()

        val viewportHeight = listState.layoutInfo.viewportSize.height

        // An offset of 900 plus a size of 120 gives 1020, which is past a 1000 px viewport, so the
        // result is false.
        return (lastItem.offset + lastItem.size) <= viewportHeight
    }
}
