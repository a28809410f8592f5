/*
 * Enters the owner's room through MyRoomStart after writing the server's game-list answer into a
 * fresh data folder, then follows the settings dialog into the game picker and back. State passes
 * through two places: the JSON files in the folder, and the requests that StandInServer records.
 * The steps must run in this order, because each waitFor polls for UI that the step before it
 * starts.
 */
package com.talmero.room

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.talmero.AppStart
import com.talmero.app.modules.room.R
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.game.select.RoomSelectGameActivity
import com.talmero.room.setting.RoomSettingDialogFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * The owner enters their own room from the start (MyRoomStart); it has no pay mode yet, so
 * the enter flow opens the room settings with the room's name and no game; "add game" opens the
 * game picker (page 1 of the server's games), and the picked game shows in the settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomSettingFromStartTest {
    /**
     * JUnit makes a new folder for each test and deletes it afterwards, so the answer files
     * written here never reach another test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun myRoomOpensSettingsAndThePickedGameShows() {
        val data = tmp.newFolder("server")
        // The folder and file names match the service and method names that the last check reads
        // back from StandInServer; the @class field gives the answer type.
        File(data, "web.WebExtObj").mkdirs()
        File(data, "web.WebExtObj/GetRoomSetGameInfo.json").writeText(
            "{\"@class\": \"pelbevio.nano.WebExt\$GetRoomSetGameRes\"," +
                " \"gameList\": [{\"gameId\": 7, \"name\": \"Chess\"}, {\"gameId\": 8, \"name\": \"Go\"}]}")
        val room = MyRoomStart.enterMyRoom(data, "")
        var settings: RoomSettingDialogFragment? = null
        // The settings dialog shows up later, through the enter flow, so each pass looks the
        // fragment up again and stops only once its view exists; requireView below depends on
        // that.
        waitFor {
            settings = (room as FragmentActivity).supportFragmentManager
                .findFragmentByTag("RoomSettingDialogFragment") as? RoomSettingDialogFragment
            settings?.view != null
        }
        val view = settings!!.requireView()
        assertEquals("My den", view.findViewById<TextView>(R.id.et_room_name)!!.text.toString())
        val addGame = view.findViewById<View>(R.id.fl_add_game)!!
        assertEquals(View.VISIBLE, addGame.visibility)

        AppStart.tap(addGame)
        // Robolectric does not launch activities that are started, so the intent from the tap is
        // fetched through MyRoomStart.next and the picker is built by hand.
        val picker = Robolectric.buildActivity(RoomSelectGameActivity::class.java, MyRoomStart.next(RoomSelectGameActivity::class.java))
        // The theme is set before setup inflates the layout.
        picker.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val grid = picker.setup().get().findViewById<RecyclerView>(R.id.rv_channel)!!
        // An offscreen RecyclerView gets no layout pass, so it is measured and laid out on every
        // pass; 2 children means both games from the answer file, Chess and Go.
        waitFor { grid.measure(0, 0); grid.layout(0, 0, 720, 1280); grid.childCount == 2 }
        // Child 1 is the second entry, Go, so the settings should show that name.
        AppStart.tap(grid.getChildAt(1))
        waitFor { view.findViewById<TextView>(R.id.tv_game_name)!!.text.toString() == "Go" }
        assertEquals(View.GONE, addGame.visibility)
        // The picker's one request asks for page 1.
        assertEquals(1, StandInServer.get().last("web.WebExtObj", "GetRoomSetGameInfo")
            .decode(WebExt.GetRoomSetGameReq::class.java).page)
    }
}
