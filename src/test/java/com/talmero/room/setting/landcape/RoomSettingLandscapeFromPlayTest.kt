package com.talmero.room.setting.landcape

import android.view.View
import android.widget.CompoundButton
import com.talmero.AppStart
import com.talmero.app.modules.room.R
import com.talmero.pcgo.game.ui.ingame.PlayScreenStart
import com.talmero.pcgo.game.ui.toolbar.creatroom.GameCreateIxraVexView
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * A user with no room of their own plays a single-player game (reached from the start) in
 * landscape; the play screen's "create room" view shows, and a tap opens the landscape room
 * settings (RoomModuleService.showLandscapeRoomSettingDialog) over the play screen: host treat is
 * checked, and as the user has not paid, saving opens the buy dialog and sends no SetRoom.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi", application = AppStart.LoggedIn::class)
class RoomSettingLandscapeFromPlayTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun createRoomOnThePlayScreenOpensTheLandscapeSettings() {
        val play = PlayScreenStart.toPlayScreen(tmp.newFolder("server"))
        val create = PlayScreenStart.find(play.window.decorView) { it is GameCreateIxraVexView }!!
        PlayScreenStart.waitFor("create room shown") { create.visibility == View.VISIBLE }
        AppStart.tap(create)
        PlayScreenStart.waitFor("landscape settings") {
            play.supportFragmentManager.findFragmentByTag("RoomSettingLandscapeDialog") is RoomSettingLandscapeDialogFragment
        }
        val dialog = play.supportFragmentManager.findFragmentByTag("RoomSettingLandscapeDialog")!!
        val view = dialog.requireView()
        // Host treat is the default pay mode; a user who has not paid gets the buy dialog on save.
        assertTrue(view.findViewById<CompoundButton>(R.id.g)!!.isChecked)
        AppStart.tap(view.findViewById<View>(R.id.b)!!)
        PlayScreenStart.waitForDialog(play, "BuyGameDialogFragment")
        assertNull(StandInServer.get().last("room.RoomExtObj", "SetRoom"))
    }
}
