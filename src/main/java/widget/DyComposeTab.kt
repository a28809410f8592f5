package widget

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One tab of a compose TabRow: a Material [Tab] that shows [content] and reports taps through
 * [onClick]; [selected] marks the current page.
 */
@Composable
fun DyComposeTab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Tab(selected = selected, onClick = onClick, modifier = modifier) {
        content()
    }
}
