/*
 * Supplies the queue container, refreshes it while attached, and decides from the game state
 * whether it may show.
 */
package app.galrino

import android.content.Context
import android.view.View
import log.Logger
import com.talmero.pcgo.game.ui.floatview.innerview.GalriNoQueueContainer

class GalriNoQueueProvider : BaseGalriNoProvider() {
    private var container: GalriNoQueueContainer? = null

    override fun createView(context: Context): View? {
        if (container == null) {
            // Unlike the other providers, this uses the context passed in, not the application
            // context.
            container = GalriNoQueueContainer(context).apply { setGalriNoQueueProvider(this@GalriNoQueueProvider) }
        }

        return container
    }

    override fun onRefresh(refreshByCondition: Boolean) {
        // super runs first, so a condition-triggered refresh may show the permission prompt before
        // the container refreshes.
        super.onRefresh(refreshByCondition)
        if (container?.isAttachedToWindow == true) {
            container?.refreshView()
        } else {
            Logger.d("GalriNoQueueProvider", "is not attachedToWindow")
        }
    }

    companion object

    /**
     * 是否能显示游戏排队悬浮窗
     */
    fun canShowGameQueue(): Boolean {
        if (shouldStopPlay()) {
            Logger.i("GalriNoQueueProvider", "canShowGameQueue inBackgroundAndNotDrawOverlay")
            return false
        }
        val queueState = getGameState()
        // States 1, 2 and 3 qualify under the type-0 condition; state 4 does not.
        val canShow = (queueState == 1 || queueState == 2
                || queueState == 3) && isBaseShowEnabled()
        return canShow
    }

}
