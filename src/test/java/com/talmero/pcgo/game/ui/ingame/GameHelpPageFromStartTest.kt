/*
 * Drives the play screen through the settings dialog to the help button and checks the address the
 * web dialog loads. Each step polls or waits for its dialog because views and fragments attach
 * only as the main looper runs.
 */
package com.talmero.pcgo.game.ui.ingame

import android.view.View
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import com.talmero.view.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An H5 page in a dialog: the in-game settings' Common page has the help row; its help
 * button opens the QA page (dynamic config "qa_in_game" with the game's id) in the web dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameHelpPageFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun helpButtonOpensTheGamesQaPageInTheWebDialog() {
        val data = tmp.newFolder("server")
        // Written before toPlayScreen, so the config is in place for the start.
        PlayScreenStart.write(data, "web.WebExtObj/GetDynConfig.json", "{\"@class\": \"pelbevio.nano.WebExt\$DynConfigGetRes\"," +
            " \"mapStrings\": [{\"key\": \"qa_in_game\", \"value\": \"https://qa.example/help\"}]}")
        val play = PlayScreenStart.toPlayScreen(data)

        AppStart.tap(play.findViewById<View>(R.id.game_btn_setting)!!)
        val settings = PlayScreenStart.waitForDialog(play, "GameSettingDialogFragment").requireView()
        AppStart.tap(settings.findViewById<View>(R.id.v2)!!)
        // The help row is found by polling, as it is not there until the previous tap has been
        // handled.
        PlayScreenStart.waitFor("help row") { settings.findViewById<View>(R.id.qa_button) != null }
        AppStart.tap(settings.findViewById<View>(R.id.qa_button)!!)

        val dialog = PlayScreenStart.waitForDialog(play, "XWebViewDialog")
        // The configured address plus the query gameId=7, which is the game the play screen runs.
        val url = "https://qa.example/help?gameId=7"
        PlayScreenStart.waitFor("web page") {
            (dialog.childFragmentManager.findFragmentByTag("web_content") as? WebViewFragment)?.getUrl() == url
        }
        // The dialog's url argument must carry the same address as the page it loaded.
        assertEquals(url, dialog.requireArguments().getString("url"))
    }
}
