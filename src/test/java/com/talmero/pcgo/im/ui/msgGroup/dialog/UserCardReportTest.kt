package com.talmero.pcgo.im.ui.msgGroup.dialog

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import app.AppConfigController
import app.config.AppConfig
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.app.modules.room.R as RoomR
import com.talmero.pcgo.im.R
import com.talmero.pcgo.user.R as UserR
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.home.online.RoomOnlineDrawView
import com.talmero.room.livegame.view.direction.portrait.RoomLivePortraitView
import java.io.File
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
 * r3 I7: in a room's online drawer, a viewer's card, its more menu's report: the report dialog lists the
 * configured reasons ("chat_room_report_type") and its confirm sends the report (chat room ReportUser).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserCardReportTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun viewerCardReportSendsReport() {
        val data = tmp.newFolder("server")
        File(data, "room.RoomExtObj").mkdirs()
        File(data, "room.RoomExtObj/GetRoomViewerInfo.json").writeText("{\"@class\": \"pelbevio.nano.RoomExt\$GetRoomViewerInfoRes\"," +
            " \"views\": [{\"userId\": 8, \"name\": \"Ann\"}]}")
        File(data, "user.UserExtObj").mkdirs()
        File(data, "user.UserExtObj/GetUserCardV2.json").writeText(
            "{\"@class\": \"pelbevio.nano.UserExt\$UserCardV2Res\", \"player\": {\"id\": 8, \"nickname\": \"Ann\"}}")
        val room = RoomStart.enterRoom777(data, "\"chairs\": [{\"id\": 0, \"player\": {\"id\": 5, \"name\": \"Owner\"}}]") as FragmentActivity
        // No call of the protocol brings the client configs; they are handed to the config's handler.
        (ServiceManager.getService(AppConfig::class.java) as AppConfigController).handleClientConfigs(arrayOf(
            WebExt.ClientConfRes().apply { key = "chat_room_report_type"; conf = arrayOf(WebExt.ClientConf().apply { value = "Spam" }) }))

        val portrait = find(room.window.decorView, RoomLivePortraitView::class.java).first { it.isAttachedToWindow }
        AppStart.tap(portrait.findViewById<TextView>(RoomR.id.tv_online_num)!!)
        val drawer = find(room.window.decorView, RoomOnlineDrawView::class.java).first()
        val layout = drawer.parent as DrawerLayout
        waitFor { layout.computeScroll(); layout.isDrawerOpen(drawer) }
        waitFor { find(drawer, TextView::class.java).any { it.text.toString() == "Ann" } }
        var row: View = find(drawer, TextView::class.java).first { it.text.toString() == "Ann" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        AppStart.tap(row)

        val fm = room.supportFragmentManager
        waitFor { frag(fm, "UserInfoCardDialog")?.view != null && StandInServer.get().last("user.UserExtObj", "GetUserCardV2") != null }
        AppStart.tap(frag(fm, "UserInfoCardDialog")!!.requireView().findViewById<View>(UserR.id.more_button)!!)
        waitFor { frag(fm, "UserInfoCardMoreMenuDialog")?.view != null }
        AppStart.tap(frag(fm, "UserInfoCardMoreMenuDialog")!!.requireView().findViewById<View>(UserR.id.fl_report)!!)

        waitFor { frag(fm, "ReportDialogFragment")?.view != null }
        val dialog = frag(fm, "ReportDialogFragment")!!.requireView()
        assertEquals("Spam", dialog.findViewById<Spinner>(R.id.reason_spinner)!!.selectedItem)
        AppStart.tap(dialog.findViewById<TextView>(R.id.confirm_button)!!)
        waitFor { StandInServer.get().last("chat.ChatRoomExtObj", "ReportUser") != null }
    }

    /** The dialog shown under [tag] (the routed show adds a number to the tag). */
    private fun frag(fm: androidx.fragment.app.FragmentManager, tag: String) =
        fm.fragments.firstOrNull { it.tag?.startsWith(tag) == true }
}
