/*
 * Gives implementers a default drawing of the physical-key region by filling physicalRect with
 * physicalRegionPaint. canShowRegion is false while the view is adding a key model or when the
 * session store has the region disabled.
 */
package game.keysubline

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import app.gamekey.GameKeyInternalService
import app.gamekey3.GameKeySupport

interface CanvasOverlay {

    fun drawPhysicalRegion(canvas: Canvas) {
        canvas.drawRect(physicalRect, physicalRegionPaint)
    }

    // The key views ask under these names whether to draw the region and have it drawn.
    fun shouldDrawOverlay(view: View): Boolean = view.canShowRegion()

    fun shouldDrawRegion(view: View): Boolean = shouldDrawOverlay(view)

    fun drawOverlay(canvas: Canvas) = drawPhysicalRegion(canvas)

    fun drawExtras(canvas: Canvas) = drawOverlay(canvas)

    /**
     * 需要子类提供一个 Rect
     */
    val physicalRect: RectF

    /**
     * 需要子类提供一个 Paint
     */
    val physicalRegionPaint: Paint

    /**
     * 判断是否应该显示物理键区域
     */
    fun View.canShowRegion(): Boolean {
        return !GameKeySupport.isKeyModelAdding(this) && GameKeyInternalService.sessionStore.isPhysicalRegionEnabled()
    }
}
