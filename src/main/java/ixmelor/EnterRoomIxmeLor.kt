/*
 * Ties showing to whether the user is inside a room. shouldShow asks RoomService for its room
 * session on each call. Join-success and leave events each signal a condition change, so the room
 * state can be read again after either transition.
 */
package ixmelor

import org.greenrobot.eventbus.Subscribe
import com.dalvenix.core.service.ServiceManager
import room.RoomService2 as RoomService
import app.room.model.RoomJoinSuccessEvent
import app.room.model.RoomLeaveEvent
import org.greenrobot.eventbus.ThreadMode
import app.net.protocol.BaseConditionListener

/**
 * The base type is fixed at 1 here, while most other listeners take it as a constructor argument.
 */
class EnterRoomIxmeLor : BaseConditionListener(1) {

    companion object {
        private const val TAG = "EnterRoomIxmeLor"
    }

    override fun shouldShow(): Boolean {
        val service = ServiceManager.getService(RoomService::class.java)
        return service.roomSession.isEnterRoom
    }

    override fun getTag(): String = TAG

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinSuccess(event: RoomJoinSuccessEvent) {
        notifyConditionChange()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomLeaveSuccess(event: RoomLeaveEvent) {
        notifyConditionChange()
    }
}
