package app.util2

import android.graphics.Rect
import android.view.View

object ViewVisibilityUtils {
    /**
     * True when some part of the view lies inside the visible window area (not clipped away by
     * its parents or scrolled off screen).
     */
    @JvmStatic
    fun isVisibleOnScreen(view: View): Boolean {
        if (!view.isShown) return false
        val rect = Rect()
        return view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0
    }
}
