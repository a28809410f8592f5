package com.talmero.pcgo.game.ui.ingame

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.config.AppComponent
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import com.talmero.room.RoomStart
import game.session.GameService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.UserExt
import standin.server.StandInServer

/**
 * Hang-up detection, live game: a viewer who controls the live game of room 777
 * (controllerUid 42) and stays idle for the configured total less the exit time (31 s - 30 s)
 * gets the live game's hang-up dialog (return control). A config reloaded with detection off,
 * when control is granted again, drops the pending exit, so control is not returned.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameLiveHangupFromRoomTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun idleControllerOfTheLiveGameGetsTheHangupDialog() {
        val data = tmp.newFolder("server")
        PlayScreenStart.write(data, "web.WebExtObj/GetDynConfig.json", "{\"@class\": \"pelbevio.nano.WebExt${'$'}DynConfigGetRes\"," +
            " \"mapNumbers\": [{\"key\": \"game_client_hang_up_open\", \"value\": 1}," +
            " {\"key\": \"game_client_hang_up_wait_time\", \"value\": 31}, {\"key\": \"game_client_hang_up_wait_exit\", \"value\": 30}]}")
        val room = RoomStart.enterRoom777(data, "\"chairs\": [{\"id\": 0, \"player\": {\"id\": 5, \"name\": \"Owner\"}}," +
            " {\"id\": 1, \"player\": {\"id\": 42, \"name\": \"Me\"}}], \"liveExtendData\": {\"liveStatus\": 2, \"controllerUid\": 42}," +
            " \"gameRoomInfo\": {\"gameInfo\": {\"gameId\": 3, \"name\": \"Racer\"}}") as FragmentActivity
        val dialog = PlayScreenStart.waitForDialog(room, "HangupDialogFragment").requireView()
        assertEquals(room.getString(R.string.game_hangup_content_secondary), dialog.findViewById<TextView>(R.id.I3)!!.text.toString())
        assertEquals(room.getString(R.string.game_hangup_exit_secondary), dialog.findViewById<TextView>(R.id.g)!!.text.toString())

        PlayScreenStart.write(data, "web.WebExtObj/GetDynConfig.json", "{\"@class\": \"pelbevio.nano.WebExt${'$'}DynConfigGetRes\"," +
            " \"mapNumbers\": [{\"key\": \"game_client_hang_up_open\", \"value\": 0}]}")
        StandInServer.get().push(700003, UserExt.YoungModel::class.java, "{}")
        PlayScreenStart.waitFor("hang-up off") { ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getLong("game_client_hang_up_open", 1) == 0L }
        val ctrl = ServiceManager.getService(GameService::class.java).gameMgr.secondaryHangupCtrl
        ctrl.onGameControlChange(42)
        assertFalse(ctrl.isDetecting)
        // Past the exit time (the live config's default 60 s), control is still held.
        PlayScreenStart.idle(61_000)
        assertNull(StandInServer.get().last("room.RoomExtObj", "ReturnControl"))
    }
}
