/*
 * Keeps a ControllerListener view informed of the room's live controllers, leaving out the current
 * user. onCreate builds the list once from the session's current live data. Each LiveUpdateNotify
 * event builds it again. Both paths go through updateControllers, so the view always gets the full
 * filtered list, not a change set. Taking back control and opening a user card are passed on to
 * the room and user services.
 */
package game.toolbar.live

import mvp.BasePresenter
import log.Logger
import org.greenrobot.eventbus.Subscribe
import com.dalvenix.core.service.ServiceManager
import room.RoomService2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.user.ctrl.UserService2
import user.model.UserInfoCard
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.RoomExt

class LiveBarControllerPresenter : BasePresenter<ControllerListener>() {

    companion object {
        private const val TAG = "LiveBarControllerPresenter"
    }

    override fun onCreate() {
        super.onCreate()

        val liveRoomData = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.liveRoomExtendData
        if (liveRoomData != null) {
            Logger.i(TAG, "onCreate liveRoomData: $liveRoomData", 28, "_LiveBarControllerPresenter.kt")
            updateControllers(liveRoomData)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUpdateNotify(event: RoomExt.LiveUpdateNotify) {
        Logger.i(TAG, "onLiveUpdateNotify event: $event", 35, "_LiveBarControllerPresenter.kt")

        val liveRoomData = event.data
        if (liveRoomData != null) {
            updateControllers(liveRoomData)
        }
    }

    /**
     * Launches on GlobalScope, so this returns before takeBackControl runs. The single id is
     * wrapped in a one-element array.
     */
    fun executeTakeBackSingleControl(controlId: Long) {
        GlobalScope.launch {
            ServiceManager.getService(RoomService2::class.java).roomBasicMgr.liveControlCtrl
                .takeBackControl(longArrayOf(controlId))
        }
    }

    /**
     * Each entry's map key becomes the Pair's first value, and entries whose userId matches
     * getMyRoomerId are dropped. For example, controllers {0 to user 5, 1 to user 9} with my id 5
     * gives [(1, controller of user 9)]. Null or empty controllers still send an empty list to the
     * view.
     */
    fun updateControllers(liveRoomData: RoomExt.LiveRoomExtendData) {
        val controllerList = mutableListOf<Pair<Int, RoomExt.Controller>>()
        liveRoomData.controllers?.forEach {
            // 过滤掉自己
            if (it.value.userId != getMyRoomerId()) {
                controllerList.add(Pair(it.key, it.value))
            }
        }
        view?.onControllersUpdated(controllerList)
    }

    fun getMyRoomerId(): Long {
        return ServiceManager.getService(RoomService2::class.java).roomSession
            .myRoomerInfo.id
    }

    fun showUserCard(playerId: Long) {
        val userCardData = UserInfoCard(playerId, 6)
        ServiceManager.getService(UserService2::class.java).userCardCtrl.show(userCardData)
    }
}
