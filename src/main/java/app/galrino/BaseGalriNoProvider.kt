/*
 * Decides, from room role, game state, queue-condition flags and screen state, whether each
 * floating view may show, and offers the overlay-permission prompt once per user. Every canShow
 * method here first consults shouldStopPlay, then combines condition types 0 or 1 with
 * getRoomStatus and getGameState. canShowIjk requires canShowMedia to be false, so under unchanged
 * state they never both pass. Subclasses supply the containers and choose in onRefresh whether to
 * run this permission check.
 */
package app.galrino

import android.text.TextUtils
import app.floatwindow.AdvancedMsgListener
import app.floatwindow.OverlayPermission
import game.session.GameService
import game.session.QueueConditionService
import appstate.AppState
import log.Logger
import app.room3.RoomModuleService
import room.RoomService2
import storage.KeyValueStore
import app.user.ctrl.UserService2
import app.util2.ScreenUtils
import com.talmero.pcgo.common.floatview.dialog.HomeFloatExampleDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import gift.model.SeatState
import pelbevio.nano.RoomExt

abstract class BaseGalriNoProvider : AdvancedMsgListener {
    /**
     * Only a condition-triggered refresh runs the permission check; overriding subclasses skip it
     * unless they call super, as GalriNoQueueProvider does.
     */
    override fun onRefresh(refreshByCondition: Boolean) {
        if (refreshByCondition) {
            checkFloatPermission()
        }
    }

    /**
     * 检查悬浮窗权限
     */
    fun checkFloatPermission() {
        val isShowEnabled = isShowEnabled()
        val hasRequestPermission =
            KeyValueStore.getInstance(BaseApp.getContext())
                .getBoolean(getFloatPermissionKey(), false)
        val canDrawOver = OverlayPermission.instance.get().canDrawOverlays()
        val isBackground = AppState.isBackground()
        // Prompt only when the type-1 condition passes, this user was never prompted, overlay
        // permission is still missing and the app is in the foreground.
        val show: Boolean = isShowEnabled && !hasRequestPermission && !canDrawOver && !isBackground
        if (show) {
            Logger.i(
                "BaseGameProvider",
                "checkFloatPermission show HomeFloatExampleDialogFragment"
            )
            // The flag is saved before the dialog shows, so later refreshes never prompt again
            // even if the user dismisses it without granting.
            KeyValueStore.getInstance(BaseApp.getContext()).putBoolean(getFloatPermissionKey(), true)
            HomeFloatExampleDialogFragment.show()
        } else {
            Logger.w(
                "BaseGameProvider",
                "checkFloatPermission return, cause isShow:$isShowEnabled, " +
                        "hasRequestPermission:$hasRequestPermission, canDrawOver:$canDrawOver, " +
                        "isBackground:$isBackground"
            )
        }
    }

    // 以条件类型 0 判断是否显示悬浮窗
    fun isBaseShowEnabled(): Boolean =
        ServiceManager.getService(QueueConditionService::class.java)
            .checkShowWithConditionType(0)

    // 以条件类型 1 判断是否显示悬浮窗
    fun isShowEnabled(): Boolean =
        ServiceManager.getService(QueueConditionService::class.java)
            .checkShowWithConditionType(1)

    fun canShowIjk(): Boolean {
        if (shouldStopPlay()) {
            Logger.i("BaseGameProvider", "canShowIJK inBackgroundAndNotDrawOverlay")
            return false
        }
        val roomStatus = getRoomStatus()
        val roomData: RoomExt.LiveRoomExtendData? =
            ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo?.liveRoomData
        val miniUrl: String? = roomData?.cdnInfo?.miniUrl
        // True only for a visitor (neither owner nor seated) with a non-empty CDN mini URL, the
        // type-1 condition met and canShowMedia false.
        return !canShowMedia() && isShowEnabled() && !TextUtils.isEmpty(miniUrl) &&
                roomStatus == RoomStatusEnum.VISITOR
    }

    /**
     * Checks stop at the first failure: stop-play, a live play game while in the foreground, an
     * UNKNOWN session type, then a session lacking node info or token; only then are the game
     * scene and room scene tried.
     */
    fun canShowMedia(): Boolean {
        if (shouldStopPlay()) {
            Logger.i("BaseGameProvider", "canShowMedia inBackgroundAndNotDrawOverlay")
            return false
        }
        val isPlayGameAlive =
            ServiceManager.getService(QueueConditionService::class.java).isPlayGameAlive()
        Logger.i("BaseGameProvider", "canShowMedia isPlayGameAlive=$isPlayGameAlive")
        if (isPlayGameAlive && !AppState.isBackground()) return false

        val gameSessionType = getGameSessionType()
        // UNKNOWN comes from a visitor whose game state is not 4, so such users never get the
        // media view.
        if (getGameSessionType() == GameSessionType.UNKNOWN) {
            Logger.e("BaseGameProvider", "canShowMedia gameSessionType is UNKNOWN")
            return false
        }

        val nodeInfo = ServiceManager.getService(
            GameService::class.java
        ).getGameSessionByType(gameSessionType).nodeInfo
        val token = ServiceManager.getService(GameService::class.java)
            .getGameSessionByType(gameSessionType).token
        if (nodeInfo == null || token.isNullOrEmpty()) {
            Logger.e("BaseGameProvider", "canShowMedia nodeInfo==null or token isNullOrEmpty")
            return false
        }
        val roomStatus = getRoomStatus()
        val inRoom: Boolean =
            ServiceManager.getService(RoomModuleService::class.java).isInLiveGameRoomActivity()
        Logger.i("BaseGameProvider", "canShowMedia inRoom =$inRoom roomStatus=$roomStatus")
        // Game scene: type-0 condition and state 4, outside the live game room activity, or inside
        // it only for a visitor; e.g. an owner in state 4 inside the room falls through to the
        // room scene.
        val gameScene = (isBaseShowEnabled() && getGameState() == 4
                && (!inRoom || (roomStatus != RoomStatusEnum.GAME_OWNER && roomStatus != RoomStatusEnum.GAME_PLAYER)))
        Logger.i("BaseGameProvider", "canShowMedia gameScene=$gameScene")
        if (gameScene) return true

        val roomData = ServiceManager.getService(RoomService2::class.java)
            .roomSession
            .roomBaseInfo
            ?.liveRoomData
        val liveStatus = roomData?.liveStatus
        Logger.d("BaseGameProvider", "canShowMedia roomStatus=$roomStatus,liveStatus=$liveStatus")
        // Room scene needs the type-1 condition and live status 2, then either the owner in state
        // 4 or a seated player; missing room data yields a null status and false.
        val roomScene =
            (isShowEnabled() && liveStatus != null && liveStatus == 2
                    && ((roomStatus == RoomStatusEnum.GAME_OWNER && getGameState() == 4)
                    || roomStatus == RoomStatusEnum.GAME_PLAYER))

        Logger.i("BaseGameProvider", "canShowMedia roomScene=$roomScene")
        return roomScene
    }

    /**
     * This and canShowOtherMilaVan differ only in isSelfRoom2, so with a non-empty chair list and
     * the type-1 condition met exactly one passes; a null list counts as empty.
     */
    fun canShowMyMilaVan(): Boolean {
        if (shouldStopPlay()) {
            Logger.i("BaseGameProvider", "canShowMyMilaVan inBackgroundAndNotDrawOverlay")
            return false
        }
        val chairs = getChairList()
        return !chairs.isNullOrEmpty() && isShowEnabled() && isSelfRoom2()
    }

    fun canShowOtherMilaVan(): Boolean {
        if (shouldStopPlay()) {
            Logger.i("BaseGameProvider", "canShowOtherMilaVan inBackgroundAndNotDrawOverlay")
            return false
        }
        val chairs = getChairList()
        return !chairs.isNullOrEmpty() && isShowEnabled() && !isSelfRoom2()
    }

    /**
     * 判断是否是APP退出后台或者是锁屏情况
     */
    fun shouldStopPlay(): Boolean {
        val canDrawOver = OverlayPermission.instance.get().canDrawOverlays()
        val isBackground = AppState.isBackground()
        //判断是否锁屏
        val isLockScreen = ScreenUtils.getHelper().isLockScreen()
        Logger.i(
            "BaseGameProvider",
            "shouldStopPlay isLockScreen=$isLockScreen,canDrawOverlays=$canDrawOver appBackground=$isBackground"
        )
        // A locked screen always stops play; background stops it only without overlay permission,
        // e.g. background with permission gives false.
        return isLockScreen || ((!canDrawOver) && isBackground)
    }

    fun getRoomStatus(): Int {
        val isRoomOwner =
            ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.isRoomOwner()
        val isOnChair =
            ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.isOnChair()
        Logger.i("BaseGameProvider", "getRoomStatus, isRoomOwner:$isRoomOwner isOnChair:$isOnChair")
        // Ownership wins over seating: a seated owner is GAME_OWNER, and anyone neither owner nor
        // seated is VISITOR.
        return if (isRoomOwner) {
            RoomStatusEnum.GAME_OWNER
        } else if (isOnChair) {
            RoomStatusEnum.GAME_PLAYER
        } else {
            RoomStatusEnum.VISITOR
        }
    }


    fun getGameSessionType(): Int {
        var gameSessionType = GameSessionType.UNKNOWN
        val roomStatus = getRoomStatus()
        val queueState = getGameState()
        Logger.d("BaseGameProvider", "queueState=$queueState roomStatus=$roomStatus")
        // State 4 gives ONLINE for any role, an owner is ONLINE in any state, a seated player
        // otherwise gets HELP, and a visitor outside state 4 stays UNKNOWN.
        if (queueState == 4 || roomStatus == RoomStatusEnum.GAME_OWNER) {
            gameSessionType = GameSessionType.ONLINE
        } else if (roomStatus == RoomStatusEnum.GAME_PLAYER) {
            gameSessionType = GameSessionType.HELP
        }
        return gameSessionType
    }

    fun getChairList(): List<SeatState>? {
        return ServiceManager.getService(RoomService2::class.java)
            .roomSession
            .chairsInfo
            .chairList
    }

    fun isSelfRoom2(): Boolean {
        return ServiceManager.getService(RoomService2::class.java).roomSession.isSelfRoom
    }


    fun getGameState() = ServiceManager.getService(GameService::class.java).gameMgr.state

    object RoomStatusEnum {
        const val VISITOR = 1
        const val GAME_OWNER = 2
        const val GAME_PLAYER = 3
    }

    object GameSessionType {
        const val UNKNOWN = 0
        const val ONLINE = 1
        const val HELP = 2
    }

    /**
     * The user id suffix keeps the prompted flag per account, so another user on the same device
     * is prompted separately.
     */
    fun getFloatPermissionKey(): String {
        return "request_float_permission" + ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
    }

    companion object
}
