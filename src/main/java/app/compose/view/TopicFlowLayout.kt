/*
 * Hands the children to Compose's FlowRow, which starts a new row once the next child no longer
 * fits. spacedBy puts horizontalSpacing between children in a row and verticalSpacing between
 * rows.
 */
package app.compose.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Lays the children out in rows, wrapping to a new row when one is full. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TopicFlowLayout(
    modifier: Modifier = Modifier,
    horizontalSpacing: Dp = 0.dp,
    verticalSpacing: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing)
    ) {
        content()
    }
}
