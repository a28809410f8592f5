package com.talmero.room

import com.talmero.AppStart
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
 * The `room_live_game` link RoomInit registers: from the start the link of room 777 with game 3
 * enters the room with that game, from 4 (the link has none), and opens the room screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomLiveGameLinkFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun liveGameLinkEntersTheRoomWithItsGame() {
        RoomStart.enterRoom777(tmp.newFolder("server"), link = "pcgo://app?dyaction=room_live_game&room_id=777&game_id=3")
        val sent = StandInServer.get().last("room.RoomExtObj", "EnterRoom").decode(RoomExt.EnterRoomReq::class.java)
        assertEquals(777L, sent.roomId)
        assertEquals(3L, sent.gameId)
        assertEquals(4, sent.from)
    }
}
