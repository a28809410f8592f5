package app.compose.view

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * One tab of a tab row: its content on the selected or the plain background, a tap calls
 * [onClick] with the given press [indication].
 */
@Composable
fun Tab(
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    backgroundColor: Color,
    selectedBackgroundColor: Color,
    indication: Indication?
) {
    Box(
        modifier = Modifier
            .background(if (selected) selectedBackgroundColor else backgroundColor)
            .clickable(remember { MutableInteractionSource() }, indication, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
