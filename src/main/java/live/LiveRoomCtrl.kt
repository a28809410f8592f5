package live

import android.os.Handler
import listener.LiveListener
import log.Logger
import session.Session

/**
 * The voice channel of the room on one voice manager: join (now, or only when needed), leave,
 * rejoin, role, room sound stream, pause/resume with the room screen.
 */
class LiveRoomCtrl(val manager: LiveManager, private val platform: Int, private val handler: Handler?) : LiveListener {
    private var joinInfo: JoinInfo? = null
    private var reporter: LiveService.ReporterConfig? = null
    private var joinStart = 0L

    /** True while the room screen shows the live video instead of the voice-only room. */
    var isLiveShowing = false

    init {
        manager.addListener(this)
    }

    fun joinRoom(enterNeeded: Boolean, info: JoinInfo, reporterConfig: LiveService.ReporterConfig?) {
        joinInfo = info
        reporter = reporterConfig
        if (!manager.isInitEngine()) {
            manager.initEngine()
        }
        manager.setSession(Session(info.getRoomId(), info.getRoomId(), info.getToken()))
        manager.changeAudioProfile(info.getAudioProfile())
        // As needed: only join when the manager's rule asks for it; otherwise join at once.
        if (enterNeeded && !manager.shouldJoinChannel()) {
            Logger.info(TAG, "joinRoom later, roomId=${info.getRoomId()}", 40, "_LiveRoomCtrl.kt")
            return
        }
        joinStart = System.currentTimeMillis()
        reporterConfig?.onJoinStart(platform)
        manager.joinChannel(info.getToken())
    }

    fun leaveRoom() {
        manager.leaveChannel()
        manager.onRoomLeft()
    }

    fun rejoinRoom() {
        val info = joinInfo ?: return
        manager.leaveChannel()
        joinStart = System.currentTimeMillis()
        reporter?.onJoinStart(platform)
        manager.joinChannel(info.getToken())
    }

    fun updateRole(isBroadcaster: Boolean) {
        manager.switchRole(isBroadcaster)
    }

    fun setSoundStreamOpen(open: Boolean) {
        manager.setSpeakerMuted(!open)
    }

    fun onStop() {
        manager.pause()
    }

    fun onResume() {
        manager.resume()
    }

    fun stop() {
        leaveRoom()
    }

    override fun onJoinSuccess(roomId: Long) {
        post {
            reporter?.onJoinSuccess()
            reporter?.onJoinDuration(System.currentTimeMillis() - joinStart)
        }
    }

    override fun onJoinFail(code: Int) {
        post { reporter?.onJoinFail(code) }
    }

    override fun onLeave() {
        Logger.info(TAG, "onLeave", 90, "_LiveRoomCtrl.kt")
    }

    private fun post(block: () -> Unit) {
        if (handler == null) block() else handler.post(block)
    }

    companion object {
        private const val TAG = "LiveRoomCtrl"
    }
}
