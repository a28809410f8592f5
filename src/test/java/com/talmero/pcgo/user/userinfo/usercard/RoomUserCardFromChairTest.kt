/*
 * Enters room 777 with one occupied chair holding player 5, taps that chair's grid item and
 * follows the dialogs that open on the top activity of the app's stack. The card counts as ready
 * once its follow count shows the reply's followNum. Its more button then opens the room menu, and
 * the ban row sends BanRoomGuestSpeak, which is read back for the target id and the ban direction.
 */
package com.talmero.pcgo.user.userinfo.usercard

import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dalvenix.core.app.BaseApp
import com.talmero.AppStart
import com.talmero.pcgo.R as AppR
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.userinfo.usercard.more.UserInfoCardRoomMoreMenuDialog
import com.talmero.room.RoomStart
import com.talmero.room.home.chair.userchair.RoomChairsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import standin.server.StandInServer

/**
 * In room 777 a tap on the owner's chair opens the owner's user card with the counts the
 * user server gives; the card's more button opens the room menu, whose mute row asks the room server
 * to ban the owner's speech.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomUserCardFromChairTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun ownersChairOpensTheCardWhoseMenuMutesTheOwner() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "GetUserCardV2",
            """{"@class": "pelbevio.nano.UserExt${'$'}UserCardV2Res", "player": {"id": 5, "nickname": "Owner"}, "followNum": 12, "fansNum": 3}""")
        val room = RoomStart.enterRoom777(data, "\"chairs\": [{\"id\": 0, \"player\": {\"id\": 5, \"name\": \"Owner\"}}]") as FragmentActivity
        // The first attached RoomChairsView is taken, so any detached copy in the view tree is
        // skipped.
        val grid = RoomStart.find(room.window.decorView, RoomChairsView::class.java).first { it.isAttachedToWindow }
            .findViewById<GridView>(AppR.id.gv_players)!!
        RoomStart.waitFor { grid.childCount == 1 }
        // performItemClick calls the grid's item listener directly with position 0, the only
        // chair, so no touch event is needed.
        grid.performItemClick(grid.getChildAt(0), 0, 0L)

        // The card and its menu open on the activity stack's top.
        val top = { BaseApp.gStack.getTopActivity() as FragmentActivity }
        val card = { top().supportFragmentManager.fragments.firstOrNull { it is UserInfoCardDialog } }
        // The count is shown with a space on each side, so followNum 12 from the reply reads " 12
        // "; the wait matches that exact text.
        RoomStart.waitFor { card()?.view?.findViewById<TextView>(AppR.id.follow_num)?.text?.toString() == " 12 " }
        AppStart.tap(card()!!.requireView().requireViewById<View>(AppR.id.more_button))
        val menu = { top().supportFragmentManager.fragments.firstOrNull { it is UserInfoCardRoomMoreMenuDialog } }
        RoomStart.waitFor { menu()?.view != null }
        AppStart.tap(menu()!!.requireView().requireViewById<View>(AppR.id.fl_ban))
        RoomStart.waitFor { StandInServer.get().last("room.RoomExtObj", "BanRoomGuestSpeak") != null }
        val ban = StandInServer.get().last("room.RoomExtObj", "BanRoomGuestSpeak").decode(RoomExt.BanRoomGuestSpeakReq::class.java)
        // guestId is the chair's player 5, compared as a Long.
        assertEquals(5L, ban.guestId)
        // unBan false means the request sets a speech ban on the owner rather than lifting one.
        assertFalse(ban.unBan)
    }
}
