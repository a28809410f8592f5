package com.talmero.room.service

import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.StartRunner
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.waitFor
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

/** R06: in room 777 (entered from the start), a kick-out push naming the user makes the user leave. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class RoomKickFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun kickedOutUserLeavesTheRoom() {
        RoomStart.enterRoom777(tmp.newFolder("server"))
        StandInServer.get().push(1100042, RoomExt.BroadcastKickout::class.java, "{\"playerId\": 42, \"managerId\": 5}")
        waitFor { StandInServer.get().last("room.RoomExtObj", "LeaveRoom") != null }
        assertFalse(ServiceManager.getService(RoomService2::class.java).roomSession.isEnterRoom())
    }
}
