/*
 * Gives the feed a style 109 module holding two rooms under module id 7 and waits for both game
 * names. It then taps 'Racing', waits for a CheckIsCanEnterRoom request, and decodes the last one
 * to see which room was asked for.
 */
package com.talmero.pcgo.home.ui.main.module

import com.talmero.AppStart
import com.talmero.pcgo.home.HomeFeedSupport
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.Common
import pelbevio.nano.RoomExt
import pelbevio.nano.WebExt
import standin.server.StandInServer

/** The feed's two-column party-room grid (style 109) shows the module's rooms; a tapped room is entered by its id. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PartyRoomGridFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun tappedRoomIsEntered() {
        val rooms = WebExt.GetLiveStreamRoomsRes().apply {
            moduleId = 7
            this.rooms = arrayOf(Common.LiveStreamItem().apply { roomId = 31; gameName = "Chess" },
                Common.LiveStreamItem().apply { roomId = 32; gameName = "Racing" })
        }
        val home = HomeFeedSupport.toFeed(tmp.newFolder("server"), 0, HomeFeedSupport.module(109, "Party", rooms))
        val root = home.window.decorView
        HomeJobSupport.idleUntil { AppStart.texts(root).containsAll(listOf("Chess", "Racing")) }

        // The shown texts are used as the failure message, so a missed click reports what was on
        // screen.
        assertTrue(AppStart.texts(root).toString(), HomeJobSupport.click(root, "Racing"))
        // The enter check reaches the server only after the tap, so the test waits for it to be
        // recorded before decoding.
        HomeJobSupport.idleUntil { StandInServer.get().received().any { it.func == "CheckIsCanEnterRoom" } }
        assertEquals(32L, StandInServer.get().last("room.RoomExtObj", "CheckIsCanEnterRoom").decode(RoomExt.CheckEnterRoomReq::class.java).roomId)
    }
}
