package com.talmero.pcgo.game.ui.ingame

import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.dalvenix.core.app.BaseApp
import androidx.fragment.app.FragmentActivity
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
 * Kick-out: the server ends the running game (push 600009, exit code 42003 with its
 * reason); the play screen closes and the screen below it shows the kick-out dialog with the
 * reason and code, with no cancel button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKickOutFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun serverExitClosesThePlayScreenAndShowsTheReason() {
        val play = PlayScreenStart.toPlayScreen(tmp.newFolder("server"))
        StandInServer.get().push(600009, pelbevio.nano.NodeExt.CltGameExitNotify::class.java,
            "{\"gameId\": 7, \"exitCode\": 42003, \"exitReason\": \"Time is up\"}")
        PlayScreenStart.waitFor("play screen closed") { play.isFinishing }
        var top: FragmentActivity? = null
        PlayScreenStart.waitFor("other screen on top") { top = BaseApp.gStack.getTopActivity() as? FragmentActivity; top !== play && top != null }
        val dialog = PlayScreenStart.waitForDialog(top!!, "flag_show_kick_out") as NormalAlertDialogFragment
        assertEquals("Time is up(42003)", dialog.titleView.text.toString())
        assertTrue(dialog.cancelButton.visibility != android.view.View.VISIBLE)
    }
}
