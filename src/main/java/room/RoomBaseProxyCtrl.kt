package room

import L0.RoomProxyCallback
import L0.VoiceProxyCallback
import app.room2.RoomBaseInfo
import com.dalvenix.core.service.ServiceManager

/**
 * The voice component's view of the room: the room service installs the two proxy callbacks
 * (VoiceProxyCtrl) and the voice side asks through them for the room state, the platform and uids.
 */
class RoomBaseProxyCtrl {
    private var roomProxyCallback: RoomProxyCallback? = null
    private var voiceProxyCallback: VoiceProxyCallback? = null

    private val roomProxy = RoomProxy()
    private val uidMapper = UidMapper()
    private val roomSession = RoomProxySession()

    fun setRoomProxyCallback(callback: RoomProxyCallback) {
        roomProxyCallback = callback
    }

    fun setVoiceProxyCallback(callback: VoiceProxyCallback) {
        voiceProxyCallback = callback
    }

    fun getVoiceProxyCallback(): VoiceProxyCallback? = voiceProxyCallback

    fun getRoomProxy(): RoomProxy = roomProxy

    fun getUidMapper(): UidMapper = uidMapper

    fun getRoomSession(): RoomProxySession = roomSession

    /** Base info of the room the user is in. */
    fun currentMyRoomSession(): RoomBaseInfo = getRoomBaseInfo()

    fun getRoomBaseInfo(): RoomBaseInfo =
        ServiceManager.getService(RoomService2::class.java).getRoomSession().getRoomBaseInfo()

    inner class RoomProxy {
        /** Voice platform last asked for, -1 before any. */
        fun getPlatform(): Int = voiceProxyCallback?.getCurrentPlatform() ?: -1

        fun getMyUid(): Long = roomProxyCallback?.getMyUid() ?: 0L
    }

    inner class UidMapper {
        /** Voice uid -> room user id. */
        fun toShortUid(uid: Long): Long = voiceProxyCallback?.toLocalUid(uid) ?: uid
    }

    inner class RoomProxySession {
        fun isLiving(): Boolean {
            val cb = roomProxyCallback ?: return false
            return cb.isLiveRoomType() && cb.isLiveStarted()
        }

        fun isNormalRoom(): Boolean = roomProxyCallback?.isLiveRoomType() != true

        val isInLiveGameRoomActivity: Boolean
            get() = roomProxyCallback?.isInLiveGameRoomActivity() == true
    }
}
