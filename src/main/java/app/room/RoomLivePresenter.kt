/*
 * Base class for the role-specific room presenters. It reads the live status, the game node and
 * the CDN URL from the room session. It also wraps the room service's game-node check in a
 * callback that reports 0 on success or the error code on failure. Subclasses supply refreshUi and
 * getRoomRole.
 */
package app.room

import log.Logger
import app.config3.AppLogger
import callback.ResultCallback
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.service.ServiceManager
import app.room.condition.RoomPresenter
import room.RoomService2 as IRoomService
import pelbevio.nano.Common

/**
 * DESC 不同房间角色展示不同RoomView/出现的弹窗等等
 */
abstract class RoomLivePresenter(var presenter: RoomPresenter) {
    init {
        AppLogger.registerSafely(this)
    }

    /**
     * Undoes the registration made in init.
     */
    fun release() {
        AppLogger.unregisterSafely(this)
    }

    abstract fun refreshUi()

    /**
     * 获取房间角色描述
     *
     * @return 房间角色
     */
    abstract fun getRoomRole(): String

    fun checkGameNode(runnable: (code: Int) -> Unit) {
        Logger.debug("RoomService_", "checkGameNode")
        val callback = GameNodeCallback(runnable)
        ServiceManager.getService(IRoomService::class.java).roomBasicMgr.getGameCtrl().checkGameNode(callback)
    }

    fun getGameNode(): Common.GameSimpleNode? {
        return ServiceManager.getService(IRoomService::class.java).roomSession.roomBaseInfo?.getGameNode()
    }

    fun getCdnUrl(): String? {
        return ServiceManager.getService(IRoomService::class.java).roomSession.roomBaseInfo?.getLiveRoomExtendData()?.cdnInfo?.url
    }

    /**
     * Returns 0 when the room has no base info or extend data. No subclass's when-branch handles
     * 0.
     */
    fun getLiveStatus(): Int {
        return ServiceManager.getService(IRoomService::class.java).roomSession.roomBaseInfo?.getLiveRoomExtendData()?.liveStatus
            ?: 0
    }


    class GameNodeCallback(private val callback: (code: Int) -> Unit) : ResultCallback<Boolean> {
        override fun onSuccess(data: Boolean?) {
            // Success always maps to code 0, whatever the Boolean payload is, even null or false.
            callback.invoke(0)
        }

        override fun onError(code: Int, msg: String?) {
            // A non-empty error message is shown as a toast before the code is passed on. Callers
            // treat any non-zero code as a failure.
            if (!msg.isNullOrEmpty()) {
                ToastUtils.showToast(msg)
            }
            callback.invoke(code)
        }
    }
}
