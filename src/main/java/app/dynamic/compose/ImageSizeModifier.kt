package app.dynamic.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints

/**
 * Sizes a single post image from its pixel size: at most 2/3 of the row width, keeping the
 * image's proportions with the height held between 1/2 and 4/3 of the width. Unknown sizes give
 * a square.
 */
fun ImageSizeModifier(width: Int, height: Int): Modifier = Modifier.layout { measurable, constraints ->
    val maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
    val w = maxWidth * 2 / 3
    val ratio = if (width > 0 && height > 0) height.toFloat() / width else 1f
    val h = (w * ratio.coerceIn(0.5f, 4f / 3f)).toInt()
    val placeable = measurable.measure(Constraints.fixed(w, h))
    layout(w, h) { placeable.placeRelative(0, 0) }
}
