package widget

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

/**
 * Calls [onLoadMore] each time the list's first item scrolls into view (a chat list keeps older
 * pages above, so reaching the top asks for the next older page).
 */
@Composable
fun LazyListState.onLoadMore(onLoadMore: () -> Unit) {
    val atTop = remember(this) {
        derivedStateOf { layoutInfo.totalItemsCount > 0 && firstVisibleItemIndex == 0 }
    }
    LaunchedEffect(this) {
        snapshotFlow { atTop.value }.collect { if (it) onLoadMore() }
    }
}
