package com.talmero.room

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import com.talmero.pcgo.gameinfo.queue.GameQueueFragment
import com.talmero.room.RoomStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * The room's start-game view: the owner in the own room whose live has not started
 * (live status 1) and who plays no game gets the queue view of the room's game (game 3), asking
 * the server for that game's queue and offering to play it.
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
    }
}
