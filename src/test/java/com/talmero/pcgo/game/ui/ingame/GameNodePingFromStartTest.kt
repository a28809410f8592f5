package com.talmero.pcgo.game.ui.ingame

import app.game.control.GameNodePingController
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import game.session.GameService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.NodeExt
import standin.server.StandInServer
import storage.KeyValueStore

/**
 * Node pings per network type: 3 s after the start the nodes that the server names
 * (GetRenvoDexNode) are pinged for the network type in use and kept; a game joined afterwards
 * sends them with the server's net type and each node's measured time (-1: no ping answered).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
// The join's way runs first: it does not get through after another start in the same JVM.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class GameNodePingFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun theJoinSendsTheNodePingsOfTheNetworkType() {
        val data = tmp.newFolder("server")
        PlayScreenStart.write(data, "node.NodeExtObj/GetRenvoDexNode.json",
            "{\"netType\": 2, \"infos\": [{\"ip\": \"node-a.invalid\"}, {\"ip\": \"node-b.invalid\"}]}")
        PlayScreenStart.toQueue(data) {
            val pings = ServiceManager.getService(GameService::class.java).gameMgr.pingCtrl
            PlayScreenStart.waitFor("nodes pinged") { pings.pingNodeRes != null }
        }
        val req = StandInServer.get().last("node.NodeExtObj", "PlayGame").decode(NodeExt.CltPlayGameReq::class.java)
        assertEquals(2, req.netType)
        assertEquals(listOf("node-a.invalid" to -1, "node-b.invalid" to -1), req.infos.map { it.ip to it.rtt })
    }

    @Test
    fun theStoredPingsOfAnotherNetworkTypeStay() {
        // An earlier run kept the pings of the home Wi-Fi; this run pings on 4G.
        val store = KeyValueStore.getInstance(BaseApp.getContext())
        store.putString("game_node_ping_info", "{\"wifi_home\": {\"netType\": 1}}")
        GameNodePingController(BaseApp.getContext()).pingAndCache("4G", NodeExt.GetRenvoDexNodeRes().apply { netType = 2 })
        val stored = store.getString("game_node_ping_info", "")
        assertTrue(stored, stored.contains("\"wifi_home\"") && stored.contains("\"4G\""))
    }
}
