/*
 * Walks the editor of an own gamepad set (keyType 4, id 66) through a rename and a delete,
 * checking the requests the server recorded. Canned answers make 66 the selected set and list it
 * with gamepadSupportType 2. The test waits until the GameKeyService session holds 66 and opens
 * that set's editor from the Controls tab. It then taps the title, types a name and confirms, and
 * later taps Delete and confirms the alert. Each step is first confirmed by polling app state (the
 * title bar's edit param, the session's keyConfigId), then the last request of that method is
 * decoded and checked.
 */
package com.talmero.pcgo.gamekey.edit

import android.view.View
import android.widget.EditText
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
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
 * Rename, delete: the player's own gamepad key set in use, in a gamepad game (play screen, settings, Controls, the set's
 * edit icon): a tap on the editor's title renames it on the server; Delete, confirmed, deletes it there and, as it was in
 * use, puts the bundled gamepad set (-1000) in use and leaves the editor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKeyRenameDeleteSetTest {
    /**
     * A fresh folder per run, deleted afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun ownSetIsRenamedThenDeleted() {
        val dir = tmp.newFolder("data")
        KeyEditJobs.write(dir, "web.WebExtObj/GetGameKeySelectedConfigId.json", """{"configId": 66}""")
        // A raw string still interpolates $, so the nested class name's dollar is written as
        // ${'$'}; "@class" names the response type to build.
        KeyEditJobs.write(dir, "web.WebExtObj/GetGameKeyConfigsV3.json", """{"@class": "pelbevio.nano.WebExt${'$'}GetGameKeyConfigsRes",""" +
            """ "gamepadSupportType": 2, "configs": [{"configId": 66, "name": "Pad", "keyType": 4}]}""")
        val play = KeyEditJobs.toPlayScreen(dir)
        val session = ServiceManager.getService(GameKeyService::class.java).gameKeySession
        // The editor is opened only once the session holds set 66, since the delete check later
        // expects that set in use to be replaced.
        KeyEditJobs.waitFor("set in use") { session.keyConfigId == 66L }
        val bar = KeyEditJobs.editKeySet(play, "Pad")

        // The title bar's first child is the title; tapping it opens the rename dialog.
        AppStart.tap(bar.getChildAt(0))
        KeyEditJobs.idle()
        // single() fails the test if the rename dialog is missing or shown twice.
        val nameDialog = play.supportFragmentManager.fragments.filterIsInstance<GameKeyEditConfigNameDialogFragment>().single()
        nameDialog.requireView().findViewById<EditText>(com.talmero.pcgo.gamekey.R.id.et_name)!!.setText("Racing pad")
        AppStart.tap(nameDialog.requireView().findViewById<View>(com.talmero.pcgo.gamekey.R.id.tv_confirm)!!)
        // The new name reaches the bar's edit param only after the rename completes, so poll it
        // before reading the request.
        KeyEditJobs.waitFor("renamed") { bar.editParam?.keyConfigEdit?.name == "Racing pad" }
        // last() returns the most recent recorded request for that object and method; decode
        // parses its body as the request type.
        val renamed = StandInServer.get().last("web.WebExtObj", "UpdateGameKeyConfigName").decode(WebExt.UpdateGameKeyConfigNameReq::class.java)
        assertEquals(listOf(66L, "Racing pad"), listOf(renamed.configId, renamed.name))

        KeyEditJobs.click(bar, "Delete")
        // A lambda rather than a value: the alert appears later, so each poll looks the fragment
        // up again.
        val ask = { play.supportFragmentManager.fragments.filterIsInstance<NormalAlertDialogFragment>().firstOrNull() }
        // Waits until the alert's dialog exists and holds view g, the view tapped to confirm.
        KeyEditJobs.waitFor("delete question") { ask()?.dialog?.findViewById<View>(com.talmero.pcgo.common.R.id.g) != null }
        AppStart.tap(ask()!!.dialog!!.findViewById<View>(com.talmero.pcgo.common.R.id.g)!!)
        // -1000 is the bundled gamepad set; the session switching to it shows the delete is done
        // and the set in use has been replaced.
        KeyEditJobs.waitFor("deleted") { session.keyConfigId == -1000L }
        val deleted = StandInServer.get().last("web.WebExtObj", "DeleteGameKeyConfig").decode(WebExt.DeleteGameKeyConfigReq::class.java)
        assertEquals(66L, deleted.configId)
        // The title bar being GONE shows the editor was left.
        assertEquals(View.GONE, bar.visibility)
    }
}
