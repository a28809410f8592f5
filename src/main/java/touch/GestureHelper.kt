package touch

import android.view.View
import android.view.ViewConfiguration
import com.talmero.pcgo.common.ui.widget.GameViewDragProxy
import log.Logger

/**
 * Lets a floating button of the play screen be dragged around its parent: moves drag the view,
 * and a gesture that ended away from its down point counts as a drag, not a click. The tag names
 * the button in the log.
 */
class GestureHelper(private val view: View, private val tag: String) : GameViewDragProxy.DragListener {
    private val dragProxy = GameViewDragProxy(this, ViewConfiguration.get(view.context).scaledTouchSlop)

    /** True when the event belongs to a drag (the caller then skips its click handling). */
    fun handleTouchEvent(event: android.view.MotionEvent): Boolean = dragProxy.isDragGesture(event)

    override fun onDrag(offsetX: Float, offsetY: Float) {
        val parent = view.parent as? View
        val maxX = ((parent?.width ?: 0) - view.width).toFloat().coerceAtLeast(0f)
        val maxY = ((parent?.height ?: 0) - view.height).toFloat().coerceAtLeast(0f)
        view.x = (view.x + offsetX).coerceIn(0f, maxX)
        view.y = (view.y + offsetY).coerceIn(0f, maxY)
    }

    override fun onUp() {
        Logger.debug("GestureHelper", "$tag dragged to x=${view.x}, y=${view.y}")
    }
}
