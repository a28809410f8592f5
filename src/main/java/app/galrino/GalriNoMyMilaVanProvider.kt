/*
 * Supplies one GalriNoMyMilaVanContainer, created lazily with the application context and linked
 * to this provider, and refreshes it only while attached.
 */
package app.galrino

import android.content.Context
import android.view.View
import log.Logger
import com.talmero.pcgo.game.ui.floatview.innerview.GalriNoMyMilaVanContainer
import com.dalvenix.core.app.BaseApp

class GalriNoMyMilaVanProvider : BaseGalriNoProvider() {
    private var container: GalriNoMyMilaVanContainer? = null
    override fun createView(context: Context): View? {
        if (container == null) {
            container = GalriNoMyMilaVanContainer(BaseApp.getContext()).apply { setGalriNoMyRoomProvider(this@GalriNoMyMilaVanProvider) }
        }
        return container
    }


    /**
     * No super call, so the permission check never runs here; a detached container is only logged.
     */
    override fun onRefresh(refreshByCondition: Boolean) {
        if (container?.isAttachedToWindow == true) {
            container?.refreshView()
        } else {
            Logger.d("GalriNoMyMilaVanProvider", "is not attachedToWindow")
        }
    }

    companion object
}
