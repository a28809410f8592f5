/*
 * A viewer strategy that joins or leaves the live channel on room events. It works like
 * AsNeededViewerStrategy but joins directly, without a shouldJoinChannel check. Entry, resume and
 * chair changes are skipped during a half exit; after that, a living room leaves the channel and
 * any other room joins. Half leave acts only in a non-normal room during a half exit. A CDN show
 * leaves, and its absence joins.
 */
package app.live.strategy

import com.dalvenix.core.service.ServiceManager
import appstate.AppState
import live.LiveManager
import room.DyRoomService as RoomService
import log.Logger

//游戏直播-观众
class GameViewerStrategy(liveManager: LiveManager) : LiveSceneStrategy(liveManager) {

    override fun getStrategyName() = "LiveGameViewerStrategy"

    /**
     * The half-exit check comes first, so nothing changes while the app is backgrounded or outside
     * the live game room activity.
     */
    override fun onEnterRoomCallback() {
        if (isHalfExit()) {
            Logger.infoFormat(
                "LiveService",
                "onEnterRoomCallback isHalfExit=true strategy=%s, return",
                arrayOf<Any>(getStrategyName()),
                50,
                "_LiveGameViewerStrategy.kt"
            )
            return
        }
        val roomBase = ServiceManager.getService(RoomService::class.java)
            .roomBaseProxyCtrl()
            .getRoomSession()
        val status: Boolean = roomBase.isLiving()
        Logger.info("LiveService", "onEnterRoomCallback isRoomLivingStatus:$status", 61, "_LiveGameViewerStrategy.kt")
        // isLiving true leaves the channel, which does nothing if the engine is not yet
        // initialised; false joins at once.
        if (status) {
            leaveRoom()
        } else {
            joinRoom()
        }
    }

    /**
     * Resume repeats the entry decision, with the same early return on a half exit.
     */
    override fun onResumeEnterRoomCallback() {
        if (isHalfExit()) {
            Logger.infoFormat(
                "LiveService",
                "onEnterRoomCallback isHalfExit=true strategy=%s, return",
                arrayOf<Any>(getStrategyName()),
                93,
                "_LiveGameViewerStrategy.kt"
            )
            return
        }
        val roomBase = ServiceManager.getService(RoomService::class.java)
            .roomBaseProxyCtrl()
            .getRoomSession()
        val status: Boolean = roomBase.isLiving()
        Logger.info("LiveService", "onResumeEnterRoomCallback isRoomLivingStatus:$status", 104, "_LiveGameViewerStrategy.kt")
        if (status) {
            leaveRoom()
        } else {
            joinRoom()
        }
    }

    /**
     * Normal rooms return first. Unlike the other callbacks, this one goes on only when isHalfExit
     * is true, and then it joins.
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
                77,
                "_LiveGameViewerStrategy.kt"
            )
            return
        }
        joinRoom()
    }

    override fun onChairChangeCallback() {
        if (isHalfExit()) {
            Logger.infoFormat(
                "LiveService",
                "onChairChangeCallback isHalfExit=true strategy=%s, return",
                arrayOf<Any>(getStrategyName()),
                25,
                "_LiveGameViewerStrategy.kt"
            )
            return
        }
        val roomBase = ServiceManager.getService(RoomService::class.java)
            .roomBaseProxyCtrl()
            .getRoomSession()
        val status: Boolean = roomBase.isLiving()
        Logger.info("LiveService", "onChairChangeCallback isRoomLivingStatus:$status", 36, "_LiveGameViewerStrategy.kt")
        if (status) {
            leaveRoom()
        } else {
            joinRoom()
        }
    }

    /**
     * True leaves the channel and false joins it. Channel pushes are not overridden here, so they
     * only reach the base class's empty hook.
     */
    override fun onCdnShow(bo: Boolean) {
        Logger.infoFormat(
            "LiveService",
            "onCdnShow onCdnShow=$bo strategy=%s",
            arrayOf<Any>(getStrategyName()),
            127,
            "_LiveGameViewerStrategy.kt"
        )
        if (bo) {
            leaveRoom()
        } else if (!bo) {
            joinRoom()
        }
    }

    /**
     * 半退房触发
     * 1.切后台
     * 2.拉起链路，且现在还没退出去换线
     */
    private fun isHalfExit(): Boolean {
        val background = AppState.isBackground()
        Logger.debug("LiveGameViewerStrategy", "isHalfExit isBackground:$background", 140, "_LiveGameViewerStrategy.kt")
        // A background app counts as a half exit without reading the room session. In the
        // foreground it is a half exit whenever the session reports not being in the live game
        // room activity.
        if (background) return true
        val inLiveRoom = ServiceManager.getService(RoomService::class.java)
            .roomBaseProxyCtrl()
            .getRoomSession()
            .isInLiveGameRoomActivity
        return !inLiveRoom
    }

    companion object
}
