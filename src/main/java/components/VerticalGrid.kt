package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Lays its children out row by row in [column] equal-width cells (left to right, then down), with
 * [vSpace] between rows; each row is as tall as its tallest cell.
 */
@Composable
fun VerticalGrid(
    modifier: Modifier = Modifier,
    column: Int,
    vSpace: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val columns = column.coerceAtLeast(1)
        val cellWidth = constraints.maxWidth / columns
        val cellConstraints = constraints.copy(minWidth = cellWidth, maxWidth = cellWidth, minHeight = 0)
        val rows = measurables.map { it.measure(cellConstraints) }.chunked(columns)
        val space = vSpace.roundToPx()
        val rowHeights = rows.map { row -> row.maxOf { it.height } }
        val height = (rowHeights.sum() + space * (rows.size - 1).coerceAtLeast(0))
            .coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(constraints.maxWidth, height) {
            var y = 0
            rows.forEachIndexed { index, row ->
                row.forEachIndexed { i, placeable -> placeable.placeRelative(i * cellWidth, y) }
                y += rowHeights[index] + space
            }
        }
    }
}
