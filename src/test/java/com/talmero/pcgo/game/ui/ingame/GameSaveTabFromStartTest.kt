/*
 * A Robolectric test that serves an archive list with two folders and opens the Save tab in the
 * in-game settings. It checks that only the archives of the folder marked isUse are listed. It
 * then confirms loading one of them and decodes the ChooseArchive request that the server
 * received.
 */
package com.talmero.pcgo.game.ui.ingame

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.NodeExt
import standin.server.StandInServer

/**
 * Cloud saves tab: on the play screen the settings' Save tab lists the archives of the
 * folder in use from the server's archive list; an archive's sync button asks to load it (its
 * file name) and the confirm sends ChooseArchive with its folder and archive.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameSaveTabFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun saveTabListsTheFolderInUseAndLoadsAnArchive() {
        val data = tmp.newFolder("server")
        // Folder 2 has no isUse flag, so its "Old" archive must not appear. Folder 5 is in use and
        // holds two archives, which is why the list must end up with exactly 2 items.
        PlayScreenStart.write(data, "archive.ArchiveExtObj/GetArchiveList.json", "{\"archiveFolderList\": [" +
            "{\"folderId\": 2, \"archiveList\": [{\"name\": \"Old\"}]}," +
            " {\"folderId\": 5, \"isUse\": true, \"archiveList\": [{\"name\": \"Slot A\", \"isPlaying\": true}," +
            " {\"name\": \"Slot B\", \"gameId\": 7, \"fileName\": \"b.sav\"}]}]}")
        val play = PlayScreenStart.toPlayScreen(data)
        val settings = PlayScreenStart.toSaveTab(play)
        var list: RecyclerView? = null
        // The list fills only after the archive answer arrives. The poll looks the view up again
        // and waits until the adapter reports both items.
        PlayScreenStart.waitFor("archives listed") {
            list = settings.requireView().findViewById(R.id.rv_archive)
            list?.adapter?.itemCount == 2
        }
        // The rows as the list lays them out.
        PlayScreenStart.waitFor("rows laid out") { (0 until 2).all { (list!!.findViewHolderForAdapterPosition(it)?.itemView?.height ?: 0) > 0 } }
        // View holders exist only for rows that have been laid out. The height wait above has to
        // come first, otherwise findViewHolderForAdapterPosition can return null and the !!
        // throws.
        val rows = (0 until 2).map { list!!.findViewHolderForAdapterPosition(it)!!.itemView }
        // The tv_date field shows each archive's name here, so the expected values are the two
        // names in the order the server sent them.
        val dates = rows.map { it.findViewById<TextView>(R.id.tv_date)!!.text.toString() }
        assertEquals(listOf("Slot A", "Slot B"), dates)
        assertEquals(View.GONE, settings.requireView().findViewById<View>(R.id.tv_no_saved_tips)!!.visibility)

        // rows[1] is Slot B, the archive carrying gameId 7 and fileName b.sav.
        AppStart.tap(rows[1].findViewById<View>(R.id.tv_sync_archive)!!)
        val load = PlayScreenStart.waitForDialog(play, "LoadArchiveDialogFragment") as NormalAlertDialogFragment
        AppStart.tap(load.confirmButton)
        PlayScreenStart.waitFor("archive chosen") { StandInServer.get().last("node.NodeExtObj", "ChooseArchive") != null }
        val req = StandInServer.get().last("node.NodeExtObj", "ChooseArchive").decode(NodeExt.ChooseArchiveReq::class.java)
        // The folder id 5 comes from the folder in use, not from the archive entry. The literals
        // are Longs because list equality uses equals, and an Int 5 never equals a Long 5.
        assertEquals(listOf(5L, "b.sav", 7L), listOf(req.folderId, req.fileName, req.gameId))
    }
}
