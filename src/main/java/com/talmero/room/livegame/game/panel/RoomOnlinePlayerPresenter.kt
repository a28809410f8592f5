package com.talmero.room.livegame.game.panel

import com.dalvenix.core.service.ServiceManager
import room.RoomService2

/** The online player line's data: when the room went live (0 before it is). */
class RoomOnlinePlayerPresenter {
    val liveTime: Long
        get() = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo
            .getLiveRoomExtendData()?.liveTime ?: 0L
}
