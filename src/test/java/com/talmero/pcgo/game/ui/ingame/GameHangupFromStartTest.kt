package com.talmero.pcgo.game.ui.ingame

import android.view.View
import android.widget.TextView
import app.config.AppComponent
import app.game.control.OwnerGameHangupCtrl
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import game.session.GameService
import gameevent.GameEnterState
import gameevent.GameEnterStateChangeEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.UserExt
import standin.server.StandInServer

/**
 * Hang-up detection: with detection on, a player idle on the play screen for the
 * configured total less the exit time (31 s - 30 s) gets the hang-up dialog of the own game,
 * counting down the 30 s exit time; "keep playing" closes it and starts the detection again.
 * A config reloaded with detection off, on the next start, drops that pending detection and exit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameHangupFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun idlePlayerGetsTheHangupDialogCountingDownTheExitTime() {
        val data = tmp.newFolder("server")
        PlayScreenStart.write(data, "web.WebExtObj/GetDynConfig.json", "{\"@class\": \"pelbevio.nano.WebExt${'$'}DynConfigGetRes\"," +
            " \"mapNumbers\": [{\"key\": \"game_client_hang_up_open\", \"value\": 1}," +
            " {\"key\": \"game_client_hang_up_wait_time\", \"value\": 31}, {\"key\": \"game_client_hang_up_wait_exit\", \"value\": 30}]}")
        val play = PlayScreenStart.toPlayScreen(data)
        val ctrl = ServiceManager.getService(GameService::class.java).gameMgr.primaryHangupCtrl
        PlayScreenStart.waitFor("detecting") { ctrl.isDetecting }
        assertEquals(1000L, ctrl.hangupDetectMs)

        val dialog = PlayScreenStart.waitForDialog(play, "HangupDialogFragment").requireView()
        val text = { id: Int -> dialog.findViewById<TextView>(id)!!.text.toString() }
        assertEquals(play.getString(R.string.game_hangup_title), text(R.id.u4))
        assertEquals(play.getString(R.string.game_hangup_content), text(R.id.I3))
        assertEquals(play.getString(R.string.game_hangup_exit), text(R.id.g))
        val countdown = Regex(play.getString(R.string.game_hangup_continue_countdown, "(\\d+)"))
        PlayScreenStart.waitFor("seconds left") { countdown.matchEntire(text(R.id.h))?.groupValues?.get(1)?.toInt() in 1..30 }

        AppStart.tap(dialog.findViewById<View>(R.id.h)!!)
        PlayScreenStart.idle()
        assertTrue(ctrl.isDetecting)
        assertEquals(null, play.supportFragmentManager.findFragmentByTag("HangupDialogFragment")?.takeIf { it.isAdded })

        PlayScreenStart.write(data, "web.WebExtObj/GetDynConfig.json", "{\"@class\": \"pelbevio.nano.WebExt${'$'}DynConfigGetRes\"," +
            " \"mapNumbers\": [{\"key\": \"game_client_hang_up_open\", \"value\": 0}]}")
        StandInServer.get().push(700003, UserExt.YoungModel::class.java, "{}")
        PlayScreenStart.waitFor("hang-up off") { ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getLong("game_client_hang_up_open", 1) == 0L }
        (ctrl as OwnerGameHangupCtrl).onStartEvent(GameEnterStateChangeEvent(GameEnterState.CAN_RETURN, GameEnterState.CAN_RETURN))
        assertFalse(ctrl.isDetecting)
        // Past the 1 s detection and the 30 s exit time, the game still runs.
        PlayScreenStart.idle(32_000)
        assertEquals(4, ServiceManager.getService(GameService::class.java).gameMgr.state)
    }
}
