package compose.swiperefresh

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * The indicator lambda is created once and shared, not rebuilt per call.
 */
object SwipeRefreshSingletons {

    /**
     * Indicator composable that represents the indicator for SwipeRefresh
     */
    val indicatorContent = @Composable { state: SwipeRefreshState, refreshTriggerDistance: Dp ->
        indicator(state, refreshTriggerDistance)
    }

}
