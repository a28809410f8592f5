/*
 * The accent colors of the user page: accentColor for its own-page button, highlightColor for the
 * follow button's text.
 */
package colors

import androidx.compose.ui.graphics.Color
import theme.ThemeColors

val accentColor: Color get() = ThemeColors.accent()

val highlightColor: Color = Color(0xFFFFFFFF)
