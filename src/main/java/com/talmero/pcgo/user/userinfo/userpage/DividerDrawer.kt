/*
 * Draws one divider line in the theme divider color, inset 16dp from both sides. A single shared
 * instance serves every draw call.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.ThemeColors

internal class DividerDrawer : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) =
        drawScope.draw(ThemeColors.dividerColor(), 16.dp)

    companion object {
        val instance = DividerDrawer()

        private fun DrawScope.draw(color: Color, paddingHorizontal: Dp) {
            val width = size.width
            val height = size.height

            val paddingWidth = paddingHorizontal.toPx()
            // The line starts at y 0 and ends at y equal to the area height. On an area 200px wide
            // at density 2, x runs from 32 to 168.
            drawLine(color, Offset(paddingWidth, 0f), Offset(width - paddingWidth, height))
        }
    }
}
