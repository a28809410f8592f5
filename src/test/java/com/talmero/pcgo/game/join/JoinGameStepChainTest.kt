/*
 * Each test starts from a logged-in home screen with empty server answer folders, joins game 7 and
 * reads which requests reached StandInServer. A maintenance entry stops at its dialog before any
 * request. An answer saying the trial time is used up stops after CheckCanPlayGame, and a gold
 * answer of 0 stops after ClickToQueueCheckInfo. Since join() returns once isGameJoining turns
 * false, the step that stopped the chain is judged by the requests that were sent.
 */
package com.talmero.pcgo.game.join

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.game.entry.GameEntry
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.service.GameModuleService
import game.session.GameJoinService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowLog
import pelbevio.nano.NodeExt
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File
import java.io.OutputStream
import java.io.PrintStream

/**
 * A join through GameJoinService (GameInit's GameModuleService) runs JoinGameMgr's step chain;
 * which step stops it follows from the game's state and the server's answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class JoinGameStepChainTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var data: File
    private lateinit var home: FragmentActivity

    @Before
    fun setUp() {
        data = tmp.newFolder("server")
        // Clears requests that other tests left in the shared server record.
        StandInServer.get().clearReceived()
        File(data, "node.NodeExtObj").mkdirs()
        File(data, "web.WebExtObj").mkdirs()
        File(data, "userstatus.UserStatusExtObj").mkdirs()
        File(data, "userstatus.UserStatusExtObj/Login.json").writeText("{\"accountId\": 42}")
        // A returning user (the stored login token): the start opens the long link and logs in.
        home = AppStart.toHome(data) as FragmentActivity
        waitFor { ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId == 42L }
    }

    /**
     * Starts the join and waits until the chain has stopped, wherever it stopped.
     */
    private fun join(entry: GameEntry): GameModuleService {
        val service = ServiceManager.getService(GameJoinService::class.java) as GameModuleService
        service.joinGame(entry)
        waitFor { !service.isGameJoining() }
        return service
    }

    private fun sent(func: String) =
        StandInServer.get().received().firstOrNull { it.func == func }

    @Test
    fun gameInMaintenanceStopsBeforeAnyServerCheck() {
        val service = ServiceManager.getService(GameJoinService::class.java) as GameModuleService
        // A collection while the dialog is being built (at its "showDialog" log line) must not lose its confirm.
        val log = ShadowLog.stream
        // Every log line is still passed on to the previous stream, or dropped if there was none;
        // that stream is put back after the confirm is checked.
        ShadowLog.stream = object : PrintStream(log ?: OutputStream.nullOutputStream()) {
            override fun println(x: String?) {
                if (x?.contains("showDialog maintain_dialog_tag") == true) System.gc()
                log?.println(x)
            }
        }
        service.joinGame(GameEntry().apply { gameId = 7L; gameStatus = 3; gameMaintainTips = "down" })
        // The maintenance dialog shows the game's tips; its confirm ends the join.
        var dialog: NormalAlertDialogFragment? = null
        // dialog is assigned inside the wait so it holds the last lookup, and the wait ends once
        // the fragment has created its Dialog.
        waitFor {
            dialog = home.supportFragmentManager.findFragmentByTag("maintain_dialog_tag") as? NormalAlertDialogFragment
            dialog?.dialog != null
        }
        // The tips text "down" must appear among the texts of the dialog's window.
        assertTrue("down" in AppStart.texts(dialog!!.dialog!!.window!!.decorView))
        AppStart.tap(dialog!!.confirmButton)
        waitFor { !service.isGameJoining() }
        // Neither server check was sent, so the chain stopped before both.
        assertNull(sent("CheckCanPlayGame"))
        assertNull(sent("ClickToQueueCheckInfo"))
        ShadowLog.stream = log
    }

    @Test
    fun usedUpTrialStopsAtCanPlayCheck() {
        // CheckCanPlayGame answers that the trial time is not enough, so the chain stops there.
        File(data, "node.NodeExtObj/CheckCanPlayGame.json").writeText("{\"isTryPlayTimeNotEnough\": true}")
        join(GameEntry().apply { gameId = 7L; setIsSkipStepLaunchMode(true) })
        assertEquals(7L, sent("CheckCanPlayGame")!!.decode(NodeExt.CheckCanPlayGameReq::class.java).gameId)
        // The queue check comes after the can-play check, so it was never sent.
        assertNull(sent("ClickToQueueCheckInfo"))
    }

    @Test
    fun missingGoldStopsAtGoldCheck() {
        // With userGoldIsEnough 0 the chain stops at this check, after its request has been sent.
        File(data, "web.WebExtObj/ClickToQueueCheckInfo.json").writeText(
            "{\"userTypeIsOk\": 1, \"isRecvNewbieSpeedCard\": true, \"userGoldIsEnough\": 0}")
        val service = join(GameEntry().apply { gameId = 7L; setIsSkipStepLaunchMode(true) })
        assertFalse(service.isGameJoining())
        assertNotNull(sent("ClickToQueueCheckInfo"))
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            // Uses the same polling as the other waits: 50 ms of main looper per round, a 10 ms
            // real sleep, and at most 20 s.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
