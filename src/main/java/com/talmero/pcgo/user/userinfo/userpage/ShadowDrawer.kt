/*
 * Draws two concentric circles at the center of the drawing area: first an 8dp circle in the theme
 * accent color, then a 6dp circle in a fixed color.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.ThemeColors

internal class ShadowDrawer : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) =
        drawScope.draw(ThemeColors.accent(), 8.dp, Color(0xFF7CFF4A), 6.dp)

    companion object {
        val instance = ShadowDrawer()

        private fun DrawScope.draw(
            firstColor: Color,
            firstRadius: Dp,
            secondColor: Color,
            secondRadius: Dp
        ) {
            drawCircle(firstColor, firstRadius.toPx())
            // This circle is drawn second, so it covers the first one and leaves only a 2dp ring
            // of the accent color (8dp minus 6dp).
            drawCircle(secondColor, secondRadius.toPx())
        }
    }
}
