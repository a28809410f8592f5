package com.talmero.room

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.gameinfo.queue.GameQueueFragment
import com.talmero.room.RoomStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import room.RoomService2
import pelbevio.nano.RoomExt
import standin.server.StandInServer

/**
 * The room's start-game view: the owner in the own room whose live has not started
 * (live status 1) and who plays no game gets the queue view of the room's game (game 3), asking
 * the server for that game's queue and offering to play it. A live that then runs (2) and ends
 * (1) with no game to show removes the game view it showed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomStartGameFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun ownerWithoutAGameIsOfferedTheRoomsGame() {
        val data = tmp.newFolder("server")
        java.io.File(data, "node.NodeExtObj").mkdirs()
        java.io.File(data, "node.NodeExtObj/GetGameRoomInfo.json").writeText("{\"gameBaseInfo\": {\"gameId\": 3}, \"normalWaitingNode\": {\"num\": 7}}")
        val room = MyRoomStart.enterMyRoom(data, ", \"liveExtendData\": {\"liveStatus\": 1}," +
            " \"gameRoomInfo\": {\"gameInfo\": {\"gameId\": 3, \"name\": \"Racer\"}}") as FragmentActivity
        var queue: GameQueueFragment? = null
        waitFor {
            queue = room.supportFragmentManager.findFragmentByTag("start_game_fragment_tag") as? GameQueueFragment
            queue?.isVisible == true && StandInServer.get().last("node.NodeExtObj", "GetGameRoomInfo") != null
        }
        assertEquals(3L, StandInServer.get().last("node.NodeExtObj", "GetGameRoomInfo").decode(pelbevio.nano.NodeExt.GetGameRoomInfoReq::class.java).gameId)
        waitFor { queue!!.mTvQueue.text.isNotEmpty() }
        assertEquals(room.getString(com.talmero.pcgo.gameinfo.R.string.game_info_play_game), queue!!.mTvQueue.text.toString())

        // Stands in for the game view that the live shows.
        val fm = room.supportFragmentManager
        fm.beginTransaction().add(Fragment(), "game_fragment_tag").commitNow()
        StandInServer.get().push(1100300, RoomExt.LiveUpdateNotify::class.java, "{\"data\": {\"liveStatus\": 2}}")
        waitFor { fm.findFragmentByTag("game_fragment_tag")!!.isHidden }
        StandInServer.get().push(1100300, RoomExt.LiveUpdateNotify::class.java, "{\"data\": {\"liveStatus\": 1}}")
        waitFor { ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getLiveExtendData()?.liveStatus == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fm.findFragmentByTag("game_fragment_tag"))
    }
}
