/*
 * Reports whether a view's globally visible rectangle overlaps a rectangle sized from the screen
 * dimensions.
 */
package app.util2

import android.graphics.Rect
import android.view.View

fun View.isViewOnScreen(): Boolean {
    val scrollBounds = Rect()
    this.getGlobalVisibleRect(scrollBounds)

    return scrollBounds.intersect(Rect(0, 0, ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth()))
}
