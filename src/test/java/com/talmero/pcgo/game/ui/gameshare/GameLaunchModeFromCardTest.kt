package com.talmero.pcgo.game.ui.gameshare

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.navigation.RouterHelper
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.service.GameModuleService
import game.session.GameJoinService
import home.gameprice.HomeGamePriceItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.NodeExt
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File

/**
 * A game card's link (play_game, game_id 7) runs the join steps; the
 * launch-mode step asks the server for the game's nodes and shows them with their prices; the
 * play of a free node goes on with that node (the next checks ask about it), a node that must be
 * bought offers only its buy button, a VIP-only node's play shows the VIP tips to a user without VIP.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameLaunchModeFromCardTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var data: File
    private lateinit var home: FragmentActivity

    @Before
    fun setUp() {
        data = tmp.newFolder("server")
        StandInServer.get().clearReceived()
        write("userstatus.UserStatusExtObj/Login.json", "{\"accountId\": 42}")
        // The can-play check ends the join: the test looks at which game it was asked about.
        write("node.NodeExtObj/CheckCanPlayGame.json", "{\"isTryPlayTimeNotEnough\": true}")
        home = AppStart.toHome(data) as FragmentActivity
        waitFor { ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId == 42L }
    }

    @Test
    fun cardLinkShowsModesAndPricesThenPlaysTheChosenNode() {
        val service = ServiceManager.getService(GameJoinService::class.java) as GameModuleService
        // A failed node request ends the join without the dialog or any later check.
        write("web.WebExtObj/GetGameCloudGameNode.json", "{\"@ret\": 40001, \"@desc\": \"no nodes\"}")
        RouterHelper.routeUri(Uri.parse("pcgo://app?dyaction=play_game&game_id=7"), home, null)
        waitFor { StandInServer.get().received().any { it.func == "GetGameCloudGameNode" } && !service.isGameJoining() }
        assertNull(home.supportFragmentManager.findFragmentByTag("GameLaunchModeDialogFragment"))
        assertTrue(StandInServer.get().received().none { it.func == "CheckCanPlayGame" })

        // The server's nodes: a free one, one that must be bought and one only for VIP users.
        write("web.WebExtObj/GetGameCloudGameNode.json", "{\"gameNodeList\": [" +
            "{\"cloudGameId\": 9, \"cloudGameName\": \"Racer Online\", \"playerNum\": 1," +
            " \"prices\": [{\"priceType\": 1, \"price\": 30}, {\"priceType\": 3, \"price\": 20}]}," +
            "{\"cloudGameId\": 10, \"cloudGameName\": \"Racer Deluxe\", \"isNeedBuy\": true, \"goodsId\": 501," +
            " \"price\": 499, \"localCurrency\": \"US$\", \"localPrice\": \"4.99\", \"discount\": 20, \"describe\": \"<b>Full</b> game\"," +
            " \"prices\": [{\"priceType\": 1, \"price\": 40}]}," +
            "{\"cloudGameId\": 11, \"cloudGameName\": \"Racer VIP\", \"isVipExclusiveGame\": true}]}")
        RouterHelper.routeUri(Uri.parse("pcgo://app?dyaction=play_game&game_id=7"), home, null)

        var dialog: GameLaunchModeDialogFragment? = null
        waitFor {
            dialog = home.supportFragmentManager.findFragmentByTag("GameLaunchModeDialogFragment") as? GameLaunchModeDialogFragment
            dialog?.view != null
        }
        assertEquals(listOf(7), StandInServer.get().last("web.WebExtObj", "GetGameCloudGameNode")
            .decode(WebExt.GetGameCloudGameNodeReq::class.java).gameIdList.toList())
        val games = dialog!!.requireView().findViewById<ViewGroup>(R.id.ll_game_container)!!
        assertEquals(3, games.childCount)
        val free = games.getChildAt(0) as HomeGamePriceItemView
        val paid = games.getChildAt(1) as HomeGamePriceItemView
        // A user without VIP sees each node's normal price; the paid node its discount and text.
        assertTrue(AppStart.texts(free).containsAll(listOf("Racer Online", "D1 30")))
        assertTrue(AppStart.texts(paid).containsAll(listOf("Racer Deluxe", "US$4.99", "D1 40", "U0 20", "Full game")))
        assertEquals(View.VISIBLE, free.findViewById<View>(R.id.tv_play)!!.visibility)
        assertEquals(View.INVISIBLE, paid.findViewById<View>(R.id.tv_play)!!.visibility)
        assertEquals(View.VISIBLE, paid.findViewById<TextView>(R.id.tv_buy)!!.visibility)
        // Single player is chosen (the multiplayer offer is off by default).
        assertEquals(1f, dialog!!.requireView().findViewById<View>(R.id.tv_single_player_title)!!.alpha)

        // A VIP-only node's play, for a user without VIP, shows the VIP tips and the join waits.
        AppStart.tap(games.getChildAt(2).findViewById<View>(R.id.tv_play)!!)
        waitFor { home.supportFragmentManager.findFragmentByTag("GameVipExclusiveTipsDialogFragment") != null }
        assertTrue(service.isGameJoining())
        assertTrue(StandInServer.get().received().none { it.func == "CheckCanPlayGame" })

        AppStart.tap(free.findViewById<View>(R.id.tv_play)!!)
        waitFor { !service.isGameJoining() }
        assertEquals(9L, StandInServer.get().last("node.NodeExtObj", "CheckCanPlayGame")
            .decode(NodeExt.CheckCanPlayGameReq::class.java).gameId)
        assertNull(home.supportFragmentManager.findFragmentByTag("GameLaunchModeDialogFragment"))
    }

    private fun write(path: String, text: String) {
        File(data, path).apply { parentFile!!.mkdirs() }.writeText(text)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
