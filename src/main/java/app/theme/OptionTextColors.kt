/*
 * Text colors of a selectable option row: the highlighted (chosen) one and the default (not chosen) one.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import theme.ThemeColors

/** Color of an option's label while it is not the chosen one. */
fun defaultTextColor(): Color = ThemeColors.textSecondary()

/** Color of the chosen option's label. */
fun highlightTextColor(): Color = ThemeColors.primaryText()
