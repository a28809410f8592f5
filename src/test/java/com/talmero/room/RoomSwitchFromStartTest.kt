/*
 * Enters room 777 through RoomStart, then opens room 888's deep link from inside it. It waits for
 * the switch-room dialog, taps its confirm view and then waits until StandInServer has recorded a
 * leave and an enter for room 888.
 */
package com.talmero.room

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.navigation.RouterHelper
import com.talmero.AppStart
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.room.RoomStart.texts
import com.talmero.room.RoomStart.waitFor
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import standin.server.StandInServer

/**
 * The enter chain's current-room step: in room 777 (entered from the start) the link of room
 * 888 asks whether to switch rooms; the confirm leaves room 777 and enters room 888.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomSwitchFromStartTest {
    /**
     * Gives each run a fresh server data folder.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun anotherRoomsLinkAsksAndSwitches() {
        // The cast is for supportFragmentManager, which is where the dialog fragment is found.
        val room = RoomStart.enterRoom777(tmp.newFolder("server")) as FragmentActivity
        RouterHelper.toDeeplink("pcgo://app?dyaction=room&room_id=888", null)
        // This is a lambda so that every call reads the fragments again, because the dialog
        // arrives after the link is handled.
        val ask = { room.supportFragmentManager.fragments.filterIsInstance<NormalAlertDialogFragment>().firstOrNull() }
        // Waits until the dialog's window holds the view with id g, which is tapped below.
        waitFor { ask()?.dialog?.findViewById<View>(CommonR.id.g) != null }
        assertTrue(texts(ask()!!.dialog!!.window!!.decorView).contains(room.getString(R.string.room_switch_room_tips)))

        AppStart.tap(ask()!!.dialog!!.findViewById<View>(CommonR.id.g)!!)
        val server = StandInServer.get()
        // An EnterRoom for 777 is already on record from entering the room, so last never returns
        // null here; the wait ends only when the newest enter asks for 888.
        waitFor {
            server.last("room.RoomExtObj", "LeaveRoom") != null &&
                server.last("room.RoomExtObj", "EnterRoom").decode(RoomExt.EnterRoomReq::class.java).roomId == 888L
        }
    }
}
