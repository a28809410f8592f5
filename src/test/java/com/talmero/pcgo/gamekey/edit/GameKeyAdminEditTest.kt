package com.talmero.pcgo.gamekey.edit

import android.view.View
import com.talmero.AppStart
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * An admin's key packet: the server names the player an admin of the game's key sets; the edit icon of the official
 * keyboard set (-1001; play screen, settings, Controls) edits that key packet in place: Save updates it on the server, says so and leaves the editor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKeyAdminEditTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun anAdminSavesTheKeyPacketInPlace() {
        val dir = tmp.newFolder("data")
        KeyEditJobs.write(dir, "web.WebExtObj/GetGameKeyConfigsV3.json", """{"@class": "pelbevio.nano.WebExt${'$'}GetGameKeyConfigsRes",""" +
            """ "isAdmin": true, "configs": [{"configId": 8, "name": "Packet", "keyType": 3}]}""")
        val play = KeyEditJobs.toPlayScreen(dir)
        val bar = KeyEditJobs.editKeySet(play, "Keyboard")

        KeyEditJobs.click(bar, "Save")
        KeyEditJobs.waitFor("saved") { bar.visibility == View.GONE }
        val sent = StandInServer.get().last("web.WebExtObj", "UpdateGameKeyConfig").decode(WebExt.UpdateGameKeyConfigReq::class.java)
        assertEquals(listOf(-1001L, play.getString(com.talmero.pcgo.gamekey.R.string.game_key_submit_success)), listOf(sent.configId, ShadowToast.getTextOfLatestToast()))
    }
}
