package com.talmero.component.room.service

import com.dalvenix.core.service.ServiceBase
import room.RoomBaseProxyCtrl

/** The voice-room component service (registered by name in RoomInit). */
class DyRoomService : ServiceBase(), room.DyRoomService {
    private val roomBaseProxyCtrl = RoomBaseProxyCtrl()

    override fun roomBaseProxyCtrl(): RoomBaseProxyCtrl = roomBaseProxyCtrl
}
