package com.talmero.room

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.ui.ingame.PlayScreenStart
import com.talmero.pcgo.game.ui.ingame.PlayScreenStart.waitFor
import com.talmero.pcgo.game.ui.ingame.PlayScreenStart.waitForDialog
import com.talmero.pcgo.game.ui.ingame.PlayScreenStart.write
import com.talmero.pcgo.gameinfo.queue.GameQueueFragment
import com.talmero.AppStart
import game.session.GameService
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import pelbevio.nano.NodeExt
import standin.server.StandInServer

/**
 * The cancel-queue dialog: the owner in the own room (no live, no game) plays the
 * room's game 3 from its queue view; once queued the view offers to cancel, which asks first
 * (GameRouter's dialog on QueuePayEvent); the confirm cancels the queue on the server (CancelQue for
 * the user) and the view offers to play again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomCancelQueueFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun queuedOwnerCancelsTheQueueFromTheRoom() {
        val data = tmp.newFolder("server")
        write(data, "node.NodeExtObj/GetGameRoomInfo.json", "{\"gameBaseInfo\": {\"gameId\": 3}, \"normalWaitingNode\": {\"num\": 7}, \"queueInfo\": {\"queueId\": 3}}")
        write(data, "user.UserExtObj/GetPlayer.json", "{\"@class\": \"pelbevio.nano.UserExt${'$'}PlayerRes\", \"player\": {\"id\": 42, \"name\": \"Me\"}}")
        write(data, "web.WebExtObj/ClickToQueueCheckInfo.json", PlayScreenStart.CHECKS_PASS)
        write(data, "node.NodeExtObj/PlayGame.json", "{\"@class\": \"pelbevio.nano.NodeExt${'$'}CltPlayGameRes\", \"queIndex\": 5," +
            " \"waitTime\": 120, \"gameNode\": {\"gameId\": 3}, \"queueInfo\": {\"queueId\": 3}}")
        write(data, "node.NodeExtObj/GetPlayerStatus.json", "{\"status\": 0, \"gameNode\": {}}")
        val room = MyRoomStart.enterMyRoom(data, ", \"liveExtendData\": {\"liveStatus\": 1}," +
            " \"gameRoomInfo\": {\"gameInfo\": {\"gameId\": 3, \"name\": \"Racer\"}}") as FragmentActivity
        var queue: GameQueueFragment? = null
        waitFor("queue view") {
            queue = room.supportFragmentManager.findFragmentByTag("start_game_fragment_tag") as? GameQueueFragment
            queue?.isVisible == true && queue!!.mTvQueue.text.isNotEmpty()
        }
        // The queued view pulses without end; frames then follow the test's clock only (not paused,
        // each frame moves the clock on and the looper never runs dry).
        ShadowChoreographer.setPaused(true)
        AppStart.tap(queue!!.mTvQueue)
        val buttons = waitForDialog(room, "GameNetCheck2DialogFragment").view as ViewGroup
        waitFor("net check result") { buttons.getChildAt(1).isEnabled }
        AppStart.tap(buttons.getChildAt(1))
        val gameService = ServiceManager.getService(GameService::class.java)
        waitFor("in queue") { gameService.gameMgr.state == 1 }
        waitFor("cancel offered") { queue!!.mViewCancel.visibility == View.VISIBLE }

        AppStart.tap(queue!!.mViewCancel)
        val ask = waitForDialog(room, "ask_cancel_game_queue_dialog") as NormalAlertDialogFragment
        StandInServer.get().clearReceived()
        waitFor("ask laid out") { ask.confirmButton.width > 0 }
        AppStart.tap(ask.confirmButton)
        waitFor("queue cancelled") { StandInServer.get().received().any { it.func == "CancelQue" } }
        assertEquals(42L, StandInServer.get().last("node.NodeExtObj", "CancelQue").decode(NodeExt.CltCancelQueReq::class.java).userId)
        waitFor("play offered again") { gameService.gameMgr.state == 0 && queue!!.mViewCancel.visibility == View.GONE }
    }
}
