/*
 * Renames an own keyboard set (keyType 3, id 55) and then saves it, checking both requests the
 * server recorded. Canned answers make 55 the selected set and list it as "Pit keys"; the test
 * waits until the GameKeyService session holds 55 and then opens that set's editor. The title tap
 * opens the name dialog, and confirming it must both change the title and send
 * UpdateGameKeyConfigName. Save must then send UpdateGameKeyConfig for 55 and no AddGameKeyConfig
 * at all.
 */
package com.talmero.pcgo.gamekey.edit

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.gamekey.dialog.GameKeyEditConfigNameDialogFragment
import gamekey.GameKeyService
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * The player's own keyboard key set in use (play screen, settings, Controls, the set's edit icon): a tap on the
 * editor's title renames it on the server and the title shows the new name; Save then updates that set (no new set is added).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKeyRenameKeyboardSetTest {
    /**
     * A fresh folder per run, deleted afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Looks the server up on each call, so every check reads the requests recorded so far.
     */
    private fun server() = StandInServer.get()

    @Test
    fun ownKeyboardSetIsRenamedOnTheServerThenUpdated() {
        val dir = tmp.newFolder("data")
        KeyEditJobs.write(dir, "web.WebExtObj/GetGameKeySelectedConfigId.json", """{"configId": 55}""")
        // The ${'$'} escape keeps the raw string from interpolating the dollar in the class name.
        KeyEditJobs.write(dir, "web.WebExtObj/GetGameKeyConfigsV3.json", """{"@class": "pelbevio.nano.WebExt${'$'}GetGameKeyConfigsRes",""" +
            """ "configs": [{"configId": 55, "name": "Pit keys", "keyType": 3}]}""")
        val play = KeyEditJobs.toPlayScreen(dir)
        val session = ServiceManager.getService(GameKeyService::class.java).gameKeySession
        KeyEditJobs.waitFor("set in use") { session.keyConfigId == 55L }
        val bar = KeyEditJobs.editKeySet(play, "Pit keys")
        // The bar's first child is taken as the title; the cast fails the test if it is not a
        // TextView.
        val title = bar.getChildAt(0) as TextView
        // Confirms that the editor opened on the intended set before it is renamed.
        assertEquals("Pit keys", title.text.toString())

        AppStart.tap(title)
        KeyEditJobs.idle()
        val nameDialog = play.supportFragmentManager.fragments.filterIsInstance<GameKeyEditConfigNameDialogFragment>().single()
        nameDialog.requireView().findViewById<EditText>(com.talmero.pcgo.gamekey.R.id.et_name)!!.setText("Pit keys 2")
        AppStart.tap(nameDialog.requireView().findViewById<View>(com.talmero.pcgo.gamekey.R.id.tv_confirm)!!)
        // Polling on the title text proves the editor's own UI took the new name, not just the
        // server.
        KeyEditJobs.waitFor("title renamed") { title.text.toString() == "Pit keys 2" }
        val renamed = server().last("web.WebExtObj", "UpdateGameKeyConfigName").decode(WebExt.UpdateGameKeyConfigNameReq::class.java)
        assertEquals(listOf(55L, "Pit keys 2"), listOf(renamed.configId, renamed.name))

        // click picks the one bar child whose text is exactly "Save".
        KeyEditJobs.click(bar, "Save")
        // The bar going GONE marks that the save finished and the editor closed.
        KeyEditJobs.waitFor("saved") { bar.visibility == View.GONE }
        val saved = server().last("web.WebExtObj", "UpdateGameKeyConfig").decode(WebExt.UpdateGameKeyConfigReq::class.java)
        assertEquals(55L, saved.configId)
        // Counts every recorded request named AddGameKeyConfig; zero shows that Save updated set
        // 55 instead of adding a copy.
        assertEquals(0, server().received().count { it.func == "AddGameKeyConfig" })
    }
}
