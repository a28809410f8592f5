/*
 * Measures each child at one fixed cell width and splits the placeables into rows of the column
 * count. It then stacks the rows top to bottom with the same gap between rows as between cells.
 * The layout takes the full available width, and its height is clamped to the incoming
 * constraints.
 */
package app.compose.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A grid of [columns] equal-width cells separated by [spacing]; each row is as high as its
 * highest cell.
 */
@Composable
fun ImageGridLayout(
    modifier: Modifier = Modifier,
    columns: Int = 3,
    spacing: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val gap = spacing.roundToPx()
        val cols = columns.coerceAtLeast(1)
        val totalWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        // Example: 300 px, 3 columns and a 6 px gap give (300 - 12) / 3 = 96 px cells; a gap too
        // wide for the row gives 0.
        val cellWidth = ((totalWidth - gap * (cols - 1)) / cols).coerceAtLeast(0)
        val placeables = measurables.map { it.measure(Constraints.fixedWidth(cellWidth)) }
        val rows = placeables.chunked(cols)
        val rowHeights = rows.map { row -> row.maxOf { it.height } }
        // No gap follows the last row, and with no children the height is 0.
        val height = rowHeights.sum() + gap * (rows.size - 1).coerceAtLeast(0)
        layout(totalWidth, height.coerceIn(constraints.minHeight, constraints.maxHeight)) {
            var y = 0
            rows.forEachIndexed { r, row ->
                row.forEachIndexed { c, placeable ->
                    placeable.placeRelative(c * (cellWidth + gap), y)
                }
                y += rowHeights[r] + gap
            }
        }
    }
}
