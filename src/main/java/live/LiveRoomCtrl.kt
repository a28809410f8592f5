package live

import android.os.Handler
import com.dalvenix.core.service.ServiceManager
import listener.LiveListener
import live.room.LiveRoomController
import liveservice.ChannelBuilder
import livesession.LiveSession
import log.Logger
import room.DyRoomService
import session.Session

/**
 * The voice channel of the room on one voice manager: join, leave, role, room sound stream and the
 * live video shown are told to the live room controller, whose scene strategy joins or leaves the
 * channel; rejoin, pause/resume with the room screen.
 */
class LiveRoomCtrl(val manager: LiveManager, private val platform: Int, private val handler: Handler?) : LiveListener {
    private var joinInfo: JoinInfo? = null
    private var reporter: LiveService.ReporterConfig? = null
    private var joinStart = 0L
    private var broadcaster = false
    private val controller = LiveRoomController(manager, LiveSession())

    /** True while the room screen shows the live video instead of the voice-only room. */
    var isLiveShowing = false
        set(value) {
            field = value
            controller.onCdnShow(value)
        }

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
        joinStart = System.currentTimeMillis()
        reporterConfig?.onJoinStart(platform)
        // The scene strategy decides whether to join now (as needed: enterNeeded is the enter-later flag).
        val voice = ServiceManager.getService(DyRoomService::class.java).roomBaseProxyCtrl().getVoiceProxyCallback()
        val channel = ChannelBuilder().setRoomId(info.getRoomId()).setBroadcaster(broadcaster)
            .setRoomType(ServiceManager.getService(DyRoomService::class.java).roomBaseProxyCtrl().getRoomBaseInfo().getRoomType())
            .setUserId(voice?.getUid() ?: 0L).setAppId(voice?.getAppId() ?: "").setToken(info.getToken())
        controller.onEnterRoom(enterNeeded, channel, object : LiveService.JoinCallback {})
    }

    fun leaveRoom() {
        controller.onLeaveRoom()
    }

    fun rejoinRoom() {
        val info = joinInfo ?: return
        manager.leaveChannel()
        joinStart = System.currentTimeMillis()
        reporter?.onJoinStart(platform)
        manager.joinChannel(info.getToken())
    }

    fun updateRole(isBroadcaster: Boolean) {
        broadcaster = isBroadcaster
        manager.switchRole(isBroadcaster)
        controller.onOnChairChanged(isBroadcaster)
    }

    fun setSoundStreamOpen(open: Boolean) {
        manager.setSpeakerMuted(!open)
        controller.onChannelPush(open)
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
