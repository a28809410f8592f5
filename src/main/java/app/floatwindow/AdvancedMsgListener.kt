package app.floatwindow

import android.content.Context
import android.view.View

/**
 * One part of the game float window (queue, game picture, live stream, seats): builds its view
 * once and updates it whenever the float window manager refreshes.
 */
interface AdvancedMsgListener {
    /** The part's view, or null when it has none to add. */
    fun createView(context: Context): View?

    /** [refreshByCondition] is true when a show condition changed rather than the screen. */
    fun onRefresh(refreshByCondition: Boolean)
}
