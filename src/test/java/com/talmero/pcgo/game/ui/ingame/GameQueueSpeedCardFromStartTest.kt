package com.talmero.pcgo.game.ui.ingame

import android.view.View
import android.view.ViewGroup
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import game.session.GameService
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
 * Speed card in the queue dialog: a player holding speed cards who missed the turn (status 2)
 * taps the regular lane's fast area and confirms the card; the game is joined again with the
 * speed start (the PlayGame request's queue level 1).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameQueueSpeedCardFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun confirmedSpeedCardRejoinsWithTheSpeedStart() {
        val data = tmp.newFolder("server")
        // This is written before entering the queue, so the bag answer with speedCard 2 is already
        // in place when the queue screens ask for it.
        PlayScreenStart.write(data, "assets.AssetsExtObj/GetBagItems.json", """{"itemList": [{"itemId": 9, "itemType": 3, "amount": 2}], "speedCard": 2}""")
        val home = PlayScreenStart.toQueue(data)
        // The player-status answer is replaced only after the queue is reached. Status 2 is the
        // value that the wait below expects gameMgr.state to take.
        PlayScreenStart.write(data, "node.NodeExtObj/GetPlayerStatus.json", "{\"status\": 2, \"gameNode\": {\"gameId\": 7}, \"queueInfo\": {\"queueId\": 3}}")
        StandInServer.get().push(600004, NodeExt.CltQueChangeNotify::class.java, "{\"queueSeq\": 0, \"queueInfo\": {\"queueId\": 3}}")
        PlayScreenStart.waitFor("turn missed") { ServiceManager.getService(GameService::class.java).gameMgr.state == 2 }

        val queue = PlayScreenStart.waitForDialog(home, "GameQueueDialogFragment").requireView()
        // Clearing what was received so far means the PlayGame checks below can only match a
        // request sent after the speed card is confirmed.
        StandInServer.get().clearReceived()
        AppStart.tap(queue.findViewById<View>(R.id.regular_layout)!!.findViewById<View>(R.id.fastLayout)!!)
        AppStart.tap(PlayScreenStart.waitForDialog(home, "GameQueueSpeedConsumeDialogFragment").requireView().findViewById<View>(R.id.tv_confirm)!!)
        // The dialog's root is used as a ViewGroup. Its second child is the button that goes on,
        // and it stays disabled until the check result is in.
        val buttons = PlayScreenStart.waitForDialog(home, "GameNetCheck2DialogFragment").view as ViewGroup
        PlayScreenStart.waitFor("net check result") { buttons.getChildAt(1).isEnabled }
        AppStart.tap(buttons.getChildAt(1))
        PlayScreenStart.waitFor("joined again") { StandInServer.get().received().any { it.func == "PlayGame" } }
        // queueLevel is optional, so its value is read with a null-safe call. A missing level
        // gives null and fails the comparison with 1.
        assertEquals(1, StandInServer.get().last("node.NodeExtObj", "PlayGame").decode(NodeExt.CltPlayGameReq::class.java).queueLevel?.`val`)
    }
}
