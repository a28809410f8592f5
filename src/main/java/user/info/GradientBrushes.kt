/*
 * Defines three two-stop gradient brushes and a composable that wraps its content in a dark
 * Material color scheme built from ThemeColors, with white on surfaces and the app typography.
 */
package user.info

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import theme.AppTypography
import theme.ThemeColors

internal val primaryBrush = Brush.verticalGradient(listOf(Color(0xFF7954FF), Color(0xFF5C46FE)))
internal val secondaryBrush = Brush.verticalGradient(listOf(Color(0xFF525488), Color(0xFF282A50)))
internal val horizontalBrush = Brush.horizontalGradient(listOf(Color(0xFF6947E7), Color(0xFF6294E3)))

/**
 * Primary, primaryVariant and secondary all get the same accent color, so Material parts tinted by
 * any of them look the same.
 */
@Composable
internal fun UserMenuTheme(
        content: @Composable () -> Unit
) = MaterialTheme(darkColors(
        primary = ThemeColors.accent(),
        primaryVariant = ThemeColors.accent(),
        secondary = ThemeColors.accent(),
        background = ThemeColors.background(),
        surface = ThemeColors.background(),
        onSurface = Color.White
), typography = AppTypography.typography) {
    content()
}
