/*
 * Draw callback that fills an upward-pointing triangle across the canvas, with its base on the
 * bottom edge and its apex at the top center, in the tip bubble's color.
 */
package me.asset.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

object TriangleDraw : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val path = Path()
        path.moveTo(0f, scope.size.height)
        path.lineTo(scope.size.width, scope.size.height)
        path.lineTo(scope.size.width / 2, 0f)
        path.close()
        scope.drawPath(
            path = path,
            color = Color(0xFF5F70FF)
        )
    }
}
