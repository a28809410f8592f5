/*
 * Queues the user through PlayScreenStart, then points the node and room answers at game 8 and
 * routes a play_game link for it from the home screen. Game 8's single launch-mode card leads to
 * the switch question, and the test checks the CancelQue request that the confirm sends.
 */
package com.talmero.pcgo.game.ui.ingame

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.navigation.RouterHelper
import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.NodeExt
import standin.server.StandInServer

/**
 * Leave the queue: a user queued for game 7 picks game 8's card; the join steps
 * ask whether to leave the queue, and confirming cancels it on the server (CancelQue for the user)
 * before game 8 is asked for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameLeaveQueueFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun switchingGameLeavesTheQueue() {
        val data = tmp.newFolder("server")
        val home = PlayScreenStart.toQueue(data)
        // Swapped in only after the first queue exists, so these answers describe game 8 for the
        // requests that follow: one cloud node, and room info with queue 4.
        PlayScreenStart.write(data, "web.WebExtObj/GetGameCloudGameNode.json", "{\"gameNodeList\": [{\"cloudGameId\": 8, \"cloudGameName\": \"Kart\"}]}")
        PlayScreenStart.write(data, "node.NodeExtObj/GetGameRoomInfo.json", "{\"gameBaseInfo\": {\"gameName\": \"Kart\"}, \"queueInfo\": {\"queueId\": 4}}")

        RouterHelper.routeUri(Uri.parse("pcgo://app?dyaction=play_game&game_id=8"), home, null)
        // The dialog can show before its card list is filled. Waiting for exactly one child in
        // ll_game_container makes getChildAt(0) below the game-8 card.
        PlayScreenStart.waitFor("launch mode of game 8") {
            home.supportFragmentManager.findFragmentByTag("GameLaunchModeDialogFragment")?.view
                ?.findViewById<ViewGroup>(R.id.ll_game_container)?.childCount == 1
        }
        val mode = PlayScreenStart.waitForDialog(home, "GameLaunchModeDialogFragment").requireView()
        AppStart.tap(mode.findViewById<ViewGroup>(R.id.ll_game_container)!!.getChildAt(0).findViewById<View>(R.id.tv_play)!!)
        val ask = PlayScreenStart.waitForDialog(home, "flag_switch_game_type_in_queue") as NormalAlertDialogFragment
        // Clearing the received requests here ensures the CancelQue found below came from the
        // confirm tap, not from anything earlier.
        StandInServer.get().received().clear()
        AppStart.tap(ask.confirmButton)

        PlayScreenStart.waitFor("queue cancelled") { StandInServer.get().received().any { it.func == "CancelQue" } }
        // The cancel request must name user 42, the logged-in user of this setup.
        assertEquals(42L, StandInServer.get().last("node.NodeExtObj", "CancelQue").decode(NodeExt.CltCancelQueReq::class.java).userId)
    }
}
