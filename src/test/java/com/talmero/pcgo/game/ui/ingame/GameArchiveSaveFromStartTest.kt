/*
 * Drives a manual save end to end. The test writes one folder in use (id 5) whose single archive
 * is playing with saveType 2, opens the play screen and goes to its Save tab. It then taps that
 * row's upload button. Next it pushes two SaveDocumentsNotice messages through StandInServer.push,
 * first a success and then a failure. Finally it confirms the resulting error dialog to check the
 * RestartGameInServer request. Each step waits on UI state left by the one before, so the order
 * cannot change.
 */
package com.talmero.pcgo.game.ui.ingame

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.ui.setting.tab.archive.GameSettingManualArchiveExceptionDialogFragment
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
 * Saving an archive and its result: the Save tab's upload of the uploadable archive of
 * the folder in use sends the save notice and closes the settings; the node's save push then
 * toasts success (status "3", code 0) or, with code 1, opens the archive error dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameArchiveSaveFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun uploadSendsTheSaveNoticeAndTheSavePushTellsTheResult() {
        val data = tmp.newFolder("server")
        // This single playing archive in the folder marked isUse is the row expected to show the
        // upload button.
        PlayScreenStart.write(data, "archive.ArchiveExtObj/GetArchiveList.json", "{\"archiveFolderList\": [{\"folderId\": 5," +
            " \"isUse\": true, \"archiveList\": [{\"name\": \"Slot A\", \"isPlaying\": true, \"saveType\": 2}]}]}")
        val play = PlayScreenStart.toPlayScreen(data)
        val settings = PlayScreenStart.toSaveTab(play)
        var list: RecyclerView? = null
        // The list is looked up inside the poll because the tab's views may not exist yet.
        PlayScreenStart.waitFor("archives listed") {
            list = settings.requireView().findViewById(R.id.rv_archive)
            list?.adapter?.itemCount == 1
        }
        // findViewHolderForAdapterPosition is null before binding, and a zero height means the row
        // is not laid out yet, so both are awaited before tapping.
        PlayScreenStart.waitFor("row laid out") { (list!!.findViewHolderForAdapterPosition(0)?.itemView?.height ?: 0) > 0 }
        val row = list!!.findViewHolderForAdapterPosition(0)!!.itemView
        val upload = row.findViewById<View>(R.id.tv_upload_archive)!!
        assertEquals(View.VISIBLE, upload.visibility)
        AppStart.tap(upload)
        PlayScreenStart.waitFor("save notice sent") { StandInServer.get().last("node.NodeExtObj", "SaveArchiveNotice") != null }
        // Comparing isAdded with true treats a removed fragment (null) and a detached one alike.
        PlayScreenStart.waitFor("settings closed") { play.supportFragmentManager.findFragmentByTag("GameSettingDialogFragment")?.isAdded != true }

        // Status "3" with errCode 0 should give the R.string.p toast.
        StandInServer.get().push(600019, NodeExt.SaveDocumentsNotice::class.java, "{\"status\": \"3\", \"errCode\": 0}")
        PlayScreenStart.waitFor("saved toast") { ShadowToast.getTextOfLatestToast() == play.getString(R.string.p) }
        // errCode 1 instead opens the archive error dialog. The wait needs its dialog to be
        // created, not just the fragment to be added.
        StandInServer.get().push(600019, NodeExt.SaveDocumentsNotice::class.java, "{\"status\": \"2\", \"errCode\": 1}")
        PlayScreenStart.waitFor("archive error dialog") {
            play.supportFragmentManager.fragments.any { it is GameSettingManualArchiveExceptionDialogFragment && it.dialog != null }
        }
        // Confirming asks the server to restart the game with the dialog's type and mode.
        val errorDialog = play.supportFragmentManager.fragments.first { it is GameSettingManualArchiveExceptionDialogFragment } as GameSettingManualArchiveExceptionDialogFragment
        // The confirm button is searched on the dialog window, not on the fragment's view.
        AppStart.tap(errorDialog.dialog!!.findViewById<View>(R.id.btn_confirm)!!)
        PlayScreenStart.waitFor("restart asked") { StandInServer.get().last("node.NodeExtObj", "RestartGameInServer") != null }
        val restart = StandInServer.get().last("node.NodeExtObj", "RestartGameInServer").decode(NodeExt.RestartGameInServerReq::class.java)
        // Type and mode are compared as one list, so a failure shows both values.
        assertEquals(listOf(0, 1), listOf(restart.restartType, restart.mode))
    }
}
