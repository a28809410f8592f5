package com.talmero.room.service

import android.view.View
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.setting.SettingActivity
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.RoomService2
import standin.server.StandInServer

/**
 * Leave on logout: a user in room 777 (entered from the start) goes to the settings from the
 * home screen's Me tab and logs out; once confirmed, the room is left (LeaveRoom) with the logout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomLeaveOnLogoutFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun logoutLeavesTheRoom() {
        val data = tmp.newFolder("server")
        // The Me tab shows its rows once the user centre has the player.
        UserJobs.answer(data, "user.UserExtObj", "GetUserCenterV2", "{\"playerInfo\": {\"player\": {\"id\": 42}}}")
        RoomStart.enterRoom777(data)
        val home = RoomStart.home!!
        UserJobs.fromMeTab(home, home.getString(R.string.s2))
        val settings = UserJobs.started(SettingActivity::class.java)
        AppStart.tap(settings.requireViewById<View>(R.id.logout_layout))
        val ask = { settings.supportFragmentManager.fragments.filterIsInstance<NormalAlertDialogFragment>().firstOrNull() }
        waitFor { ask()?.dialog?.findViewById<View>(CommonR.id.g) != null }
        AppStart.tap(ask()!!.dialog!!.findViewById<View>(CommonR.id.g)!!)
        waitFor {
            StandInServer.get().last("userstatus.UserStatusExtObj", "Logout") != null &&
                StandInServer.get().last("room.RoomExtObj", "LeaveRoom") != null
        }
        waitFor { !ServiceManager.getService(RoomService2::class.java).roomSession.isEnterRoom() }
    }
}
