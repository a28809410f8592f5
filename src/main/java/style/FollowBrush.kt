/*
 * The left-to-right gradient behind the user page's follow button.
 */
package style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

val followBackgroundBrush: Brush = Brush.horizontalGradient(listOf(Color(0xFF7954FF), Color(0xFF5C46FE)))
