/*
 * Turns vertical drags inside a scrolling child into the pull-to-refresh indicator offset held in
 * SwipeRefreshState. A downward drag left over after the child scrolled (onPostScroll) pulls the
 * indicator out, while an upward drag (onPreScroll) retracts the indicator before the child moves.
 * Both paths go through handleScroll, which moves the offset at half the drag speed. On release,
 * onPreFling fires onRefresh if the offset has reached triggerOffset. While the connection is
 * disabled or a refresh is running, the scroll callbacks consume nothing.
 */
package compose.swiperefresh

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

internal class SwipeRefreshNestedScrollConnection(
    private val state: SwipeRefreshState,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: () -> Unit,
) : NestedScrollConnection {
    /**
     * Defaults to false, so scrolls pass through untouched until the caller enables the
     * connection.
     */
    var enabled: Boolean = false
    var triggerOffset: Float = 0.0f

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        return when {
            !enabled -> Offset.Zero
            state.isRefreshing -> Offset.Zero
            source == NestedScrollSource.Drag && available.y > 0 -> {
                // 남은 가용 스크롤이 있음을 알려주면서 함께 처리합니다.
                handleScroll(available)
            }
            else -> Offset.Zero
        }
    }

    private fun handleScroll(available: Offset): Offset {
        if (available.y > 0.0f) {
            state.isTriggered = true
        } else if (state.offset.roundToInt() == 0) {
            state.isTriggered = false
        }
        // Example: offset 3 with an upward drag of -10 gives max(3 - 5, 0) = 0, so dragConsumed is
        // -3.
        val newOffsetDy = (state.offset + available.y * 0.5f).coerceAtLeast(0.0f)
        val dragConsumed = newOffsetDy - state.offset
        // The offset changes in a launched coroutine, not inline, and the reported consumption is
        // doubled back into drag units (here -6), so the parent sees the full finger distance it
        // cost.
        return if (dragConsumed.absoluteValue >= 0.5f) {
            coroutineScope.launch {
                state.dispatchScrollDelta(dragConsumed)
            }
            Offset(0f, dragConsumed / 0.5f)
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return super.onPostFling(consumed, available)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // 트리거 위치까지 드래그되었을 때만 갱신을 트리거할 수 있습니다.
        if (!state.isRefreshing && state.offset >= triggerOffset) {
            onRefresh()
        }
        // Cleared on every release, whether or not a refresh fired; returning Zero leaves the
        // whole fling velocity to the child.
        state.isTriggered = false
        return Velocity.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return when {
            !enabled -> Offset.Zero
            state.isRefreshing -> Offset.Zero
            source == NestedScrollSource.Drag && available.y < 0 -> {
                // 위로 스와이프하면 인디케이터 오프셋을 먼저 줄입니다.
                handleScroll(available)
            }
            else -> Offset.Zero
        }
    }
}
