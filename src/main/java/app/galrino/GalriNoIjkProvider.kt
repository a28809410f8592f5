/*
 * Supplies one GalriNoIJKContainer linked back to this provider and refreshes it only while it is
 * attached to a window.
 */
package app.galrino

import android.content.Context
import android.view.View
import log.Logger
import room.RoomService2
import com.talmero.pcgo.game.ui.floatview.innerview.GalriNoIJKContainer
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.RoomExt

class GalriNoIjkProvider : BaseGalriNoProvider() {
    private var container: GalriNoIJKContainer? = null
    override fun createView(context: Context): View? {
        Logger.d("GalriNoIJKProvider", "getView mGalriNoIJKContainer is null=${container == null}")
        if (container == null) {
            // Built with the application context rather than the context argument; later calls
            // return this same instance.
            container = GalriNoIJKContainer(BaseApp.getContext()).apply { setGalriNoIJKProvider(this@GalriNoIjkProvider) }
        }
        return container
    }

    /**
     * No super call, so refreshes here never run the overlay-permission check; a detached
     * container is left untouched.
     */
    override fun onRefresh(refreshByCondition: Boolean) {
        if (container?.isAttachedToWindow == true) {
            container?.updateIjkView()
        }

    }

    fun getRoomExtendData(): RoomExt.LiveRoomExtendData? =
            ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo?.liveRoomData

    companion object
}
