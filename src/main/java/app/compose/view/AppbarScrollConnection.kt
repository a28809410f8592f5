/*
 * Makes the first lazy-list item keyed "head" act as a collapsing header. Each pre-scroll writes
 * how much of the header has slid under the toolbar into a shared state, or 1 when another item is
 * first. Upward deltas that arrive while the list is idle are partly claimed, then replayed on the
 * list in a coroutine.
 */
package app.compose.view

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppbarScrollConnection(
    val state: LazyListState,
    private val scope: CoroutineScope,
    private val isDragged: State<Boolean>,
    private val isMinHeight: MutableState<Float>,
) : NestedScrollConnection {
    /**
     * Compared with item offsets and sizes, so it must be in pixels and set before scrolling
     * begins.
     */
    var toolbarHeight: Float = 0f // 从外部设置

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // 获取顶部的header（第一个item）
        val firstVisibleItemInfo = state.layoutInfo.visibleItemsInfo.firstOrNull()
        var consumed = Offset.Zero
        
        // With no visible items nothing is consumed and the shared fraction keeps its last value.
        if (firstVisibleItemInfo != null) {
            // 检查是否是header（key为"head"）
            if (firstVisibleItemInfo.key == "head") {
                // 计算header的实际高度
                val headerHeight = firstVisibleItemInfo.offset + firstVisibleItemInfo.size
                
                // 计算折叠比例：当header滚出屏幕时为1.0，header完全显示时为0.0
                // 使用header的偏移量和大小来计算
                val offset = firstVisibleItemInfo.offset.toFloat()
                val size = firstVisibleItemInfo.size.toFloat()
                // Example: offset -100, size 400 and toolbarHeight 100 give 100/300, about 0.33.
                val hiddenFraction = (-offset / (size - toolbarHeight)).coerceIn(0f, 1f)
                isMinHeight.value = hiddenFraction
                
                // 向上滚动且列表未处于滚动中时，由header先消费滚动量
                if (available.y < 0f && !state.isScrollInProgress) {
                    val maxScroll = -offset
                    // The same example gives the range -200..100, so a -300 delta is clamped to
                    // -200 and the header stops at toolbar height.
                    val minScroll = toolbarHeight - headerHeight

                    consumed = Offset(
                        x = 0f,
                        y = available.y.coerceIn(minScroll, maxScroll),
                    )

                    // The list moves only once this coroutine runs, after the claimed delta has
                    // already been returned. The sign flip turns the upward delta into forward
                    // scrolling.
                    scope.launch {
                        var scrolled = 0f
                        state.scroll(scrollPriority = MutatePriority.UserInput) {
                            scrolled = scrollBy(-consumed.y)
                        }
                    }
                }
            } else {
                // 不是header，设置折叠比例为1
                isMinHeight.value = 1f
            }
        }
        
        return consumed
    }
}
