package com.talmero.room.service

import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import standin.server.StandInServer

/**
 * In room 777 (entered from the start) the room-close push (1100050)
 * closes the room screen and leaves the room; 5 s later the room is asked for again as a rejoin
 * (EnterRoom for 777, without opening the screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomCloseRejoinFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun closedRoomIsLeftAndAskedForAgain() {
        val room = RoomStart.enterRoom777(tmp.newFolder("server"))
        val server = StandInServer.get()
        val enters = { server.received().count { it.func == "EnterRoom" } }
        assertEquals(1, enters())

        server.push(1100050, RoomExt.BroadcastCloseRoom::class.java, "{\"roomId\": 777}")
        waitFor { room.isFinishing && server.last("room.RoomExtObj", "LeaveRoom") != null }
        waitFor { enters() == 2 }
        assertEquals(777L, server.last("room.RoomExtObj", "EnterRoom").decode(RoomExt.EnterRoomReq::class.java).roomId)

        // A request-only entry reports its result to the listener it was given.
        var result: Boolean? = null
        ServiceManager.getService(app.room3.RoomModuleService::class.java).enterRoomRequestOnly(null) { result = it }
        waitFor { result != null }
        assertEquals(true, result)
    }
}
