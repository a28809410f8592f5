/*
 * Checks the game modifier tab from configuration to activation. The test answers three requests:
 * the dynamic config with cheat_switch on, the user's cheat info (cheat 31, status 1, one function
 * "Max gold") and the status update. It opens settings, waits for the modifier tab to appear and
 * opens it. It then checks the function list and the activate label, taps activate, and checks
 * both the request sent and the success toast.
 */
package com.talmero.pcgo.game.ui.ingame

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pelbevio.nano.NodeExt
import standin.server.StandInServer

/**
 * Game modifier: with the config's cheat switch on, the settings on the play screen show
 * the modifier tab for the server's cheat of the game; its page lists the cheat's functions and,
 * for a bought cheat (status 1), the activate button, which asks the server to turn it on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameCheatFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun boughtCheatIsListedAndActivated() {
        val data = tmp.newFolder("server")
        // The "@class" entry names WebExt$DynConfigGetRes; ${'$'} puts a literal dollar sign
        // inside the Kotlin string template.
        PlayScreenStart.write(data, "web.WebExtObj/GetDynConfig.json", "{\"@class\": \"pelbevio.nano.WebExt${'$'}DynConfigGetRes\"," +
            " \"mapBools\": [{\"key\": \"cheat_switch\", \"value\": true}]}")
        PlayScreenStart.write(data, "node.NodeExtObj/GetUserGameCheatInfo.json", "{\"gameCheat\": {\"cheatId\": 31, \"status\": 1," +
            " \"expireAt\": 4102444800, \"functions\": [{\"cloudInterfaceId\": 11, \"funcType\": 2, \"desc\": \"Max gold\"}]}}")
        // The answer to the activate call. The success toast awaited at the end follows from it.
        PlayScreenStart.write(data, "node.NodeExtObj/UpdateGameCheatStatus.json", "{\"status\": 2}")
        val play = PlayScreenStart.toPlayScreen(data)
        AppStart.tap(play.findViewById<View>(R.id.game_btn_setting)!!)
        val settings = PlayScreenStart.waitForDialog(play, "GameSettingDialogFragment").requireView()
        val tab = settings.findViewById<View>(R.id.z2)!!
        // The tab becomes visible only after the config and cheat info have arrived, so it is
        // polled rather than read once.
        PlayScreenStart.waitFor("modifier tab") { tab.visibility == View.VISIBLE }
        AppStart.tap(tab)
        PlayScreenStart.waitFor("cheat page") { settings.findViewById<ViewGroup>(R.id.function_layout)?.childCount == 1 }
        // Filtering keeps only the matching texts, so the check proves exactly one "Max gold"
        // regardless of other labels on the page.
        assertEquals(listOf("Max gold"), AppStart.texts(settings.findViewById(R.id.function_layout)!!).filter { it == "Max gold" })
        val activate = settings.findViewById<TextView>(R.id.active_btn)!!
        assertEquals(play.getString(R.string.game_cheat_activate), activate.text.toString())

        AppStart.tap(activate)
        PlayScreenStart.waitFor("activated") { StandInServer.get().last("node.NodeExtObj", "UpdateGameCheatStatus") != null }
        val req = StandInServer.get().last("node.NodeExtObj", "UpdateGameCheatStatus").decode(NodeExt.UpdateGameCheatStatusReq::class.java)
        // Cheat id and status are joined into one string, e.g. "31 2", so one compare checks both;
        // status 2 is asked for a cheat whose status was 1.
        assertEquals("31 2", "${req.cheatId} ${req.status}")
        PlayScreenStart.waitFor("open toast") { ShadowToast.getTextOfLatestToast() == play.getString(com.talmero.pcgo.common.R.string.common_open_success) }
    }
}
