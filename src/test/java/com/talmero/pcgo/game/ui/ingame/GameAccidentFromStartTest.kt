package com.talmero.pcgo.game.ui.ingame

import android.view.View
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talmero.pcgo.game.PlayGameActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertFalse
import app.config.AppComponent
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.ui.play.PlayGameMediaEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.NodeExt
import standin.server.StandInServer

/**
 * The stream's connection errors of the configured codes are counted while the game runs;
 * at the configured count the game reconnects (the running game is returned to: its play screen
 * opens again), and when the player is free again the accident is reported for the game (type 1).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameAccidentFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun reconnectsAfterTheConfiguredErrorsAndReportsTheAccident() {
        val data = tmp.newFolder("server")
        PlayScreenStart.write(data, "web.WebExtObj/GetDynConfig.json", "{\"@class\": \"pelbevio.nano.WebExt${'$'}DynConfigGetRes\"," +
            " \"mapStrings\": [{\"key\": \"game_accident_codes\", \"value\": \"101,102\"}]," +
            " \"mapNumbers\": [{\"key\": \"game_accident_count\", \"value\": 2}]}")
        val play = PlayScreenStart.toPlayScreen(data)
        val config = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl
        PlayScreenStart.waitFor("config") { config.getConfigStringValue("game_accident_codes") == "101,102" }

        // The streaming SDK reports connection errors to the play screen's listener; 7 is not an
        // accident code.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val playStarted = { shadowOf(app).nextStartedActivity?.component?.className == PlayGameActivity::class.java.name }
        while (shadowOf(app).nextStartedActivity != null) Unit
        val sdk = PlayGameMediaEvents(1)
        sdk.onConnect(101)
        sdk.onConnect(7)
        PlayScreenStart.idle()
        assertFalse(playStarted())
        // The second accident error: the game is returned to (its play screen opens again).
        sdk.onConnect(102)
        var reopened = false
        PlayScreenStart.waitFor("game reconnected") { reopened = reopened || playStarted(); reopened }
        assertNull(StandInServer.get().last("node.NodeExtObj", "ReportGameAccident"))

        // The player leaves: free again, the accident is reported.
        AppStart.tap(play.findViewById<View>(R.id.game_btn_exit)!!)
        AppStart.tap((PlayScreenStart.waitForDialog(play, "GameExitDialogFragment") as NormalAlertDialogFragment).confirmButton)
        PlayScreenStart.waitFor("accident reported") { StandInServer.get().received().any { it.func == "ReportGameAccident" } }
        val req = StandInServer.get().last("node.NodeExtObj", "ReportGameAccident").decode(NodeExt.GameAccidentReq::class.java)
        assertEquals(7L, req.gameId)
        assertEquals(1, req.type)
    }
}
