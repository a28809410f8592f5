package com.talmero.room.service.room

import app.room.basic.RoomBasicMgr
import app.room.service.RoomServiceApi
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceParam
import com.talmero.room.api.session.RoomSession
import log.Logger
import room.RoomService2

/**
 * The room service (named by string in RoomInit): one session for the room the user is in, and the
 * basic manager, made of the basicmgr controllers, bound to it and working on the services' handler.
 */
class RoomService : ServiceBase(), RoomService2 {

    companion object {
        private const val TAG = "RoomService"
    }

    private val mRoomSession = RoomSession()
    private lateinit var mRoomBasicMgr: RoomBasicMgr

    override fun onStart(vararg args: ServiceParam?) {
        super.onStart(*args)
        Logger.info(TAG, "onStart", 27, "_RoomService.kt")
        mRoomBasicMgr = RoomBasicMgr(handler)
        mRoomBasicMgr.bindRoomSession(mRoomSession)
    }

    override fun getRoomSession(): RoomSession = mRoomSession

    override fun getRoomBasicMgr(): RoomServiceApi = mRoomBasicMgr
}
