/*
 * Composable extensions on lazy list and grid states turn scroll position into a boolean derived
 * state. Each watches that state through snapshotFlow inside a LaunchedEffect keyed on Unit,
 * drops repeats (and debounces the near-top one), and calls the caller's loadMore whenever true arrives.
 */
package ui.clicklimit

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

@Composable
fun LazyListState.loadFirstMore(loadMore: () -> Unit) {
    val nearTop by remember {
        derivedStateOf {
            // True while the first visible index is 0 or 1.
            firstVisibleItemIndex < 2
        }
    }
    // Keyed on Unit, the effect starts once, so the collector keeps calling the loadMore from the
    // first composition.
    LaunchedEffect(Unit) {
        snapshotFlow { nearTop }.distinctUntilChanged().debounce(1000)
            .filter { it }
            .collect {
                loadMore()
            }
    }
}

@Composable
fun LazyListState.loadMore(loadMore: () -> Unit) {
    val isLastItemVisible by remember {
        derivedStateOf {
            val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
            // An empty layout yields false, so nothing loads.
            if (lastItem == null) {
                false
            } else {
                // For example, offset 900 plus size 100 gives 1000, which counts as visible in a
                // 1000-pixel viewport but not in a 999-pixel one.
                val lastItemBottomEdge = lastItem.offset + lastItem.size
                val viewportHeight = layoutInfo.viewportSize.height
                lastItemBottomEdge <= viewportHeight
            }
        }
    }

    LaunchedEffect(Unit) {
        snapshotFlow { isLastItemVisible }.distinctUntilChanged()
            .filter { it }
            .collect {
                loadMore()
            }
    }
}

@Composable
fun LazyGridState.loadMore(loadMore: () -> Unit) {
    val isLastItemVisible by remember {
        derivedStateOf {
            val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
            if (lastItem == null) {
                false
            } else {
                // 使用底边缘（y + height）判断是否可见
                val lastItemBottomEdge = lastItem.offset.y + lastItem.size.height
                val viewportHeight = layoutInfo.viewportSize.height
                // Only the vertical axis is compared.
                lastItemBottomEdge <= viewportHeight
            }
        }
    }

    LaunchedEffect(Unit) {
        snapshotFlow { isLastItemVisible }.distinctUntilChanged()
            .filter { it }
            .collect {
                loadMore()
            }
    }
}
