package com.talmero.room.service

import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.waitFor
import live.LiveService
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import room.RoomService2
import standin.server.StandInServer

/**
 * In room 777 (entered from the start, its voice channel joined through
 * the live room controller), a kick-out push naming the user makes the user leave the room and its
 * voice channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomKickFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun kickedOutUserLeavesTheRoom() {
        RoomStart.enterRoom777(tmp.newFolder("server"))
        val voice = ServiceManager.getService(LiveService::class.java).liveRoomCtrl!!.manager
        waitFor { voice.isConnected() }
        StandInServer.get().push(1100042, RoomExt.BroadcastKickout::class.java, "{\"playerId\": 42, \"managerId\": 5}")
        waitFor { StandInServer.get().last("room.RoomExtObj", "LeaveRoom") != null && !voice.isConnected() }
        assertFalse(ServiceManager.getService(RoomService2::class.java).roomSession.isEnterRoom())
    }
}
