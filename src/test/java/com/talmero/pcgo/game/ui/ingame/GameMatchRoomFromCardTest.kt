package com.talmero.pcgo.game.ui.ingame

import app.config.AppComponent
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.room.MyRoomStart
import com.talmero.room.RoomActivity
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
 * Match a party room: with the launch mode's multiplayer choice on (config
 * launch_mode_multi_player) and game 7's node for 4 players, the card's play in multiplayer mode
 * opens the matching dialog, which asks the server for a party room of the game; the matched room
 * 555 is entered (the room screen opens for it) and the join ends there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameMatchRoomFromCardTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun multiplayerPlayEntersTheMatchedRoom() {
        val data = tmp.newFolder("server")
        PlayScreenStart.write(data, "web.WebExtObj/GetDynConfig.json", "{\"@class\": \"pelbevio.nano.WebExt${'$'}DynConfigGetRes\"," +
            " \"mapBools\": [{\"key\": \"launch_mode_multi_player\", \"value\": true}]}")
        PlayScreenStart.write(data, "room.RoomExtObj/GetMatchPartyRoom.json", "{\"roomId\": 555}")
        PlayScreenStart.write(data, "room.RoomExtObj/CheckIsCanEnterRoom.json", "{\"@class\": \"pelbevio.nano.RoomExt${'$'}CheckEnterRoomRes\", \"success\": true}")
        PlayScreenStart.write(data, "room.RoomExtObj/EnterRoom.json", "{\"roomId\": 555, \"name\": \"Party\", \"master\": {\"id\": 9, \"name\": \"Host\"}}")
        PlayScreenStart.toJoinChecks(data) {
            PlayScreenStart.write(data, "web.WebExtObj/GetGameCloudGameNode.json", "{\"gameNodeList\": [{\"cloudGameId\": 7, \"cloudGameName\": \"Racer\", \"playerNum\": 4}]}")
            // The launch mode dialog reads the config when it opens: the start's config answer comes first.
            PlayScreenStart.waitFor("config") {
                ServiceManager.getService(AppComponent::class.java).getDyConfigCtrl().getBoolean("launch_mode_multi_player", false)
            }
        }

        PlayScreenStart.waitFor("match asked") { StandInServer.get().received().any { it.func == "GetMatchPartyRoom" } }
        assertEquals(7L, StandInServer.get().last("room.RoomExtObj", "GetMatchPartyRoom").decode(RoomExt.GetMatchPartyRoomReq::class.java).gameId.toLong())
        MyRoomStart.next(RoomActivity::class.java)
        assertEquals(555L, StandInServer.get().last("room.RoomExtObj", "CheckIsCanEnterRoom").decode(RoomExt.CheckEnterRoomReq::class.java).roomId)
        assertEquals(null, StandInServer.get().last("node.NodeExtObj", "PlayGame"))
    }
}
