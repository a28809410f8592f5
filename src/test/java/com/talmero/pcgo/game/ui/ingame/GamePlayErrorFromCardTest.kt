package com.talmero.pcgo.game.ui.ingame

import android.view.ViewGroup
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import game.session.GameService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * Entry errors: the server refuses the play of game 7 (joined from its card) as its
 * servers are under maintenance (PlayGame error 40018 with its message); the user gets the
 * maintenance dialog with the server's message and its confirm text, and is not queued.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GamePlayErrorFromCardTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun maintenanceRefusalShowsTheServersMessage() {
        val data = tmp.newFolder("server")
        val home = PlayScreenStart.toJoinChecks(data) {
            PlayScreenStart.write(data, "node.NodeExtObj/PlayGame.json", "{\"@ret\": 40018, \"@desc\": \"Racer is under maintenance\"}")
        }
        val buttons = PlayScreenStart.waitForDialog(home, "GameNetCheck2DialogFragment").view as ViewGroup
        PlayScreenStart.waitFor("net check result") { buttons.getChildAt(1).isEnabled }
        AppStart.tap(buttons.getChildAt(1))

        PlayScreenStart.waitFor("play asked") { StandInServer.get().received().any { it.func == "PlayGame" } }
        val dialog = PlayScreenStart.waitForDialog(home, "NormalAlertDialogFragment") as NormalAlertDialogFragment
        assertTrue(AppStart.texts(dialog.requireView()).contains("Racer is under maintenance"))
        assertEquals(home.getString(R.string.game_error_40018_confirm), dialog.confirmButton.text.toString())
        assertEquals(0, ServiceManager.getService(GameService::class.java).gameMgr.state)
    }
}
