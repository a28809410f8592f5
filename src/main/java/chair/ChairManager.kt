package chair

import app.config3.AppLogger
import com.dalvenix.core.service.ServiceManager
import controlapi.ControlListener
import event.LiveRoomControlChangeEvent
import log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.RoomExt
import room.RoomService2

/**
 * Watches the live game's control for the owner's assign dialog: a viewer's control request makes
 * the listener rebuild its chairs, a control change tells it the new controller. setup starts
 * watching (and asks for a first rebuild), release stops it.
 */
class ChairManager(private val listener: ControlListener) {
    private var watching = false

    fun setup() {
        if (!watching) {
            AppLogger.registerSafely(this)
            watching = true
        }
        listener.refresh()
    }

    fun release() {
        if (watching) {
            AppLogger.unregisterSafely(this)
            watching = false
        }
    }

    /** The viewers whose request for control is pending (kept by the room's live control ctrl). */
    fun controlledIds(): Set<Long> {
        val helper = ServiceManager.getService(RoomService2::class.java).roomBasicMgr.liveControlCtrl.getControlHelper()
        return HashSet(helper.viewerRemainTimeMap.keys)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onControlRequest(notice: RoomExt.LiveRoomControlRequestNoticeData) {
        Logger.i(TAG, "onControlRequest $notice")
        listener.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onControlChange(event: LiveRoomControlChangeEvent) {
        val userId = event.getControlChangeNotify()?.controller?.userId ?: return
        Logger.i(TAG, "onControlChange userId $userId")
        listener.onControlUserChanged(userId)
        listener.refresh()
    }

    companion object {
        private const val TAG = "ChairManager"
    }
}
