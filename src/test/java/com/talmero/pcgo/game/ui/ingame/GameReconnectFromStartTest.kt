package com.talmero.pcgo.game.ui.ingame

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.PlayGameActivity
import com.talmero.pcgo.game.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Reconnect: a user whose game still runs on the server (player status 4 at the start)
 * is offered to go back to it, with a countdown from 60 s; confirming opens the play screen again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameReconnectFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun runningGameAtStartOffersReconnect() {
        val data = tmp.newFolder("server")
        PlayScreenStart.write(data, "user.UserExtObj/GetPlayer.json", "{\"@class\": \"pelbevio.nano.UserExt${'$'}PlayerRes\", \"player\": {\"id\": 42}}")
        PlayScreenStart.write(data, "node.NodeExtObj/GetPlayerStatus.json", "{\"status\": 4, \"token\": \"node-token\"," +
            " \"gameNode\": {\"gameId\": 7, \"name\": \"Racer\"}, \"node\": {\"id\": 9, \"ip\": \"localhost\"," +
            " \"addrs\": [{\"ip\": \"localhost\", \"port\": 8000}]}}")
        val home = AppStart.toHome(data) as FragmentActivity
        val dialog = PlayScreenStart.waitForDialog(home, "reconnect_game_dialog") as NormalAlertDialogFragment
        val countdown = dialog.requireView().findViewById<TextView>(R.id.tv_countdown)!!
        // The 61 s timer shows one second less: 60 at first (a tick or two may pass meanwhile).
        assertTrue(countdown.text.toString(), (57..60).any { countdown.text.toString() == home.getString(R.string.game_reconnect_countdown, it) })

        val app = ApplicationProvider.getApplicationContext<Application>()
        while (shadowOf(app).nextStartedActivity != null) Unit
        AppStart.tap(dialog.confirmButton)
        var started = false
        PlayScreenStart.waitFor("play screen reopened") {
            started = started || shadowOf(app).nextStartedActivity?.component?.className == PlayGameActivity::class.java.name
            started
        }
    }
}
