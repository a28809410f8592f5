package app.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.view.LoadState

/**
 * The form most callers use for the default empty view: ComposeDefaultEmptyView.EmptyView(state).
 */
object ComposeDefaultEmptyView {
    @Composable
    fun EmptyView(state: LoadState, content: @Composable (() -> Unit)? = null, spacerHeight: Dp = 48.dp) {
        ComposeDefaultEmptyView(state, content, spacerHeight)
    }
}
