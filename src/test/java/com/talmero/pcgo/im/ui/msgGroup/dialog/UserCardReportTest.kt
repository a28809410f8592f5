/*
 * Answers the client-config call with two report reasons and the card call with player 5, then
 * enters room 777 with that player on chair 0. It then walks the UI: the attached chairs grid's
 * one child, the user card, its more button and the more menu's report entry. Next come the report
 * dialog's spinner and the spinner's popup list, found among WindowManagerGlobal's PopupWindow
 * roots. Picking the second reason, typing content and confirming must send a chat-room
 * ReportUser, whose reason and userId the test decodes. Each dialog is looked up again on every
 * poll, on whatever activity tops BaseApp's stack.
 */
package com.talmero.pcgo.im.ui.msgGroup.dialog

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.AppConfigController
import app.config.AppConfig
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.R as AppR
import com.talmero.pcgo.im.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.userinfo.usercard.UserInfoCardDialog
import com.talmero.pcgo.user.userinfo.usercard.more.UserInfoCardRoomMoreMenuDialog
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.home.chair.userchair.RoomChairsView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.ChatRoomExt
import standin.server.StandInServer

/**
 * In room 777, the owner's seat, its card, the card's more menu's report: the report dialog lists
 * the reasons that the server's client configs ("chat_room_report_type", asked after login) give; the picked one
 * goes with the chat room ReportUser, which names the reported user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserCardReportTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun seatCardReportSendsThePickedReason() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "web.WebExtObj", "GetClientConf",
            """{"confs": [{"key": "chat_room_report_type", "conf": [{"value": "Spam"}, {"value": "Abuse"}]}]}""")
        UserJobs.answer(data, "user.UserExtObj", "GetUserCardV2",
            """{"@class": "pelbevio.nano.UserExt${'$'}UserCardV2Res", "player": {"id": 5, "nickname": "Owner"}}""")
        val room = RoomStart.enterRoom777(data, "\"chairs\": [{\"id\": 0, \"player\": {\"id\": 5, \"name\": \"Owner\"}}]") as FragmentActivity
        // The client configs come with the login.
        val config = ServiceManager.getService(AppConfig::class.java) as AppConfigController
        // The report reasons come from this key, so the test waits for it before it opens
        // anything.
        waitFor { config.clientConfigs.containsKey("chat_room_report_type") }
        // The tree may hold more than one RoomChairsView; only the first one attached to the
        // window is used.
        val grid = find(room.window.decorView, RoomChairsView::class.java).first { it.isAttachedToWindow }
            .findViewById<GridView>(AppR.id.gv_players)!!
        waitFor { grid.childCount == 1 }
        // performItemClick runs the grid's item-click listener for position 0, the owner's chair.
        grid.performItemClick(grid.getChildAt(0), 0, 0L)

        // These are lambdas rather than values, so each call reads the current top activity and
        // its fragments as the dialogs open one after another.
        val top = { BaseApp.gStack.getTopActivity() as FragmentActivity }
        val card = { top().supportFragmentManager.fragments.firstOrNull { it is UserInfoCardDialog } }
        // Both the card's view and its GetUserCardV2 request are awaited, so the card has asked
        // for player 5 before More is tapped.
        waitFor { card()?.view != null && StandInServer.get().last("user.UserExtObj", "GetUserCardV2") != null }
        AppStart.tap(card()!!.requireView().requireViewById<View>(AppR.id.more_button))
        val menu = { top().supportFragmentManager.fragments.firstOrNull { it is UserInfoCardRoomMoreMenuDialog } }
        waitFor { menu()?.view != null }
        AppStart.tap(menu()!!.requireView().requireViewById<View>(AppR.id.fl_report))
        val report = { top().supportFragmentManager.fragments.firstOrNull { it is ReportDialogFragment } }
        waitFor { report()?.view != null }
        val dialog = report()!!.requireView()

        val spinner = dialog.findViewById<Spinner>(R.id.reason_spinner)!!
        AppStart.tap(spinner)
        // The spinner's list opens in a popup window of its own.
        val roots = WindowManagerGlobal.getInstance()
        // Root names are read afresh on each call, since the popup's window is added only after
        // the tap.
        val list = { roots.viewRootNames.filter { it.startsWith("PopupWindow") }.mapNotNull { roots.getRootView(it) }
            .flatMap { find(it, ListView::class.java) }.firstOrNull() }
        waitFor { list()?.childCount == 2 }
        assertEquals(listOf("Spam", "Abuse"), RoomStart.texts(list()!!))
        // Position 1 picks "Abuse", the second reason in the config's order.
        list()!!.performItemClick(list()!!.getChildAt(1), 1, 1L)
        assertEquals("Abuse", spinner.selectedItem)
        dialog.findViewById<EditText>(R.id.content_edit)!!.setText("He spams the room")
        AppStart.tap(dialog.findViewById<TextView>(R.id.confirm_button)!!)

        // Only ReportUser calls on the chat-room object count; calls on other objects are filtered
        // out.
        val reports = { StandInServer.get().received().filter { it.obj.endsWith("chat.ChatRoomExtObj") && it.func == "ReportUser" } }
        waitFor { reports().isNotEmpty() }
        val sent = reports().first().decode(ChatRoomExt.ReportUserReq::class.java)
        assertEquals("Abuse", sent.reason)
        // The reported user is the seat's player, 5, sent as a long.
        assertEquals(5L, sent.userId)
    }
}
