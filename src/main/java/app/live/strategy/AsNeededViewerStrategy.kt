/*
 * A viewer strategy that decides, on each room lifecycle event, whether to join or leave the live
 * channel. Entry, resume and chair changes are ignored while isHalfExit reports a half exit.
 * Otherwise a living room leaves the channel, and a room that is not living joins only if
 * shouldJoinChannel agrees. Half leave works the other way round: it acts only during a half exit
 * and only outside a normal room. CDN show and channel pushes also switch between leaving and the
 * conditional join.
 */
package app.live.strategy

import com.dalvenix.core.service.ServiceManager
import appstate.AppState
import live.LiveManager
import room.DyRoomService as RoomService
import log.Logger

class AsNeededViewerStrategy(private val liveManager: LiveManager) :
    LiveSceneStrategy(liveManager) {

    override fun getStrategyName() = "LiveFrugalViewerStrategyRoom"

    /**
     * The half-exit check runs before the room session is read, so a backgrounded app makes no
     * channel change here.
     */
    override fun onEnterRoomCallback() {
        if (isHalfExit()) {
            Logger.infoFormat(
                "LiveService",
                "onEnterRoomCallback isHalfExit=true strategy=%s, return",
                arrayOf<Any>(getStrategyName()),
                57,
                "_LiveAsNeededViewerStrategy.kt"
            )
            return
        }
        val roomBase = ServiceManager.getService(RoomService::class.java)
            .roomBaseProxyCtrl()
            .getRoomSession()
        val status: Boolean = roomBase.isLiving()
        Logger.info("LiveService", "onEnterRoomCallback isRoomLivingStatus:$status", 68, "_LiveAsNeededViewerStrategy.kt")
        // isLiving true leads to leaveRoom, which does nothing until the engine is initialised.
        if (status) {
            leaveRoom()
        } else {
            joinAsNeeded()
        }
    }

    /**
     * Runs the same steps as onEnterRoomCallback when room entry resumes.
     */
    override fun onResumeEnterRoomCallback() {
        if (isHalfExit()) {
            Logger.infoFormat(
                "LiveService",
                "onEnterRoomCallback isHalfExit=true strategy=%s, return",
                arrayOf<Any>(getStrategyName()),
                104,
                "_LiveAsNeededViewerStrategy.kt"
            )
            return
        }
        val roomBase = ServiceManager.getService(RoomService::class.java)
            .roomBaseProxyCtrl()
            .getRoomSession()
        val status: Boolean = roomBase.isLiving()
        Logger.info("LiveService", "onResumeEnterRoomCallback isRoomLivingStatus:$status", 115, "_LiveAsNeededViewerStrategy.kt")
        if (status) {
            leaveRoom()
        } else {
            joinAsNeeded()
        }
    }

    /**
     * Normal rooms return first. After that, this callback goes on only while isHalfExit is true,
     * the opposite of the other callbacks.
     */
    override fun onHalfLeaveRoomCallback() {
        val isNormal = ServiceManager.getService(RoomService::class.java)
            .roomBaseProxyCtrl()
            .getRoomSession().isNormalRoom()
        if (isNormal) return
        if (!isHalfExit()) {
            Logger.infoFormat(
                "LiveService",
                "onEnterRoomCallback isHalfExit=false strategy=%s, return",
                arrayOf<Any>(getStrategyName()),
                87,
                "_LiveAsNeededViewerStrategy.kt"
            )
            return
        }
        joinAsNeeded()
    }

    override fun onChairChangeCallback() {
        if (isHalfExit()) {
            Logger.infoFormat(
                "LiveService",
                "onChairChangeCallback isHalfExit=true strategy=%s, return",
                arrayOf<Any>(getStrategyName()),
                29,
                "_LiveAsNeededViewerStrategy.kt"
            )
            return
        }
        val roomBase = ServiceManager.getService(RoomService::class.java)
            .roomBaseProxyCtrl()
            .getRoomSession()
        val status: Boolean = roomBase.isLiving()
        Logger.info("LiveService", "onChairChangeCallback isRoomLivingStatus:$status", 40, "_LiveAsNeededViewerStrategy.kt")
        if (status) {
            leaveRoom()
        } else {
            joinAsNeeded()
        }
    }

    /**
     * A shown CDN leaves the channel, and a hidden one falls back to the conditional join.
     */
    override fun onCdnShow(bo: Boolean) {
        Logger.infoFormat(
            "LiveService",
            "onCdnShow onCdnShow=$bo strategy=%s",
            arrayOf<Any>(getStrategyName()),
            127,
            "_LiveAsNeededViewerStrategy.kt"
        )
        if (bo) {
            leaveRoom()
        } else if (!bo) {
            joinAsNeeded()
        }
    }

    /**
     * Joins only when the live manager's shouldJoinChannel returns true. A false result just logs
     * and does nothing.
     */
    private fun joinAsNeeded() {
        val asNeeded = liveManager.shouldJoinChannel()
        Logger.info("LiveFrugalViewerStrategyRoom", "joinAsNeeded : $asNeeded", 157, "_LiveAsNeededViewerStrategy.kt")
        if (asNeeded) {
            joinRoom()
        }
    }

    /**
     * 半退房触发
     * 1.切后台
     * 2.拉起链路，且现在还没退出去换线
     */
    fun isHalfExit(): Boolean {
        val background = AppState.isBackground()
        Logger.debug("LiveFrugalViewerStrategyRoom", "isHalfExit isBackground:$background", 165, "_LiveAsNeededViewerStrategy.kt")
        // A background app counts without reading the room session. In the foreground the result
        // is true only when the session is not in the live game room activity.
        if (background) return true
        val inLiveRoom = ServiceManager.getService(RoomService::class.java)
            .roomBaseProxyCtrl()
            .getRoomSession()
            .isInLiveGameRoomActivity
        return !inLiveRoom
    }

    /**
     * Joins conditionally only when the push is true and the room is not living. Every other
     * combination leaves; for example, true with a living room leaves.
     */
    override fun onChannelPushed(bo: Boolean) {
        super.onChannelPushed(bo)
        val roomBase = ServiceManager.getService(RoomService::class.java)
            .roomBaseProxyCtrl()
            .getRoomSession()
        val status: Boolean = roomBase.isLiving()
        if (bo && !status) {
            joinAsNeeded()
        } else {
            leaveRoom()
        }
    }

    companion object
}
