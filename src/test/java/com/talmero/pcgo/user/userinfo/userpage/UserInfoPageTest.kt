package com.talmero.pcgo.user.userinfo.userpage

import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import com.talmero.app.modules.room.R as RoomR
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.home.online.RoomOnlineDrawView
import com.talmero.room.livegame.view.direction.portrait.RoomLivePortraitView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.io.File

/**
 * In a room's online drawer, a viewer's card and its profile button open the viewer's profile
 * page (UserInfoActivity for that user id), another user's page, which shows the name of the card
 * the user server gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserInfoPageTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun viewerCardOpensTheProfileWithTheCardName() {
        val data = tmp.newFolder("server")
        File(data, "room.RoomExtObj").mkdirs()
        File(data, "room.RoomExtObj/GetRoomViewerInfo.json").writeText("{\"@class\": \"pelbevio.nano.RoomExt\$GetRoomViewerInfoRes\"," +
            " \"views\": [{\"userId\": 8, \"name\": \"Ann\"}]}")
        File(data, "user.UserExtObj").mkdirs()
        File(data, "user.UserExtObj/GetUserCardV2.json").writeText(
            "{\"@class\": \"pelbevio.nano.UserExt\$UserCardV2Res\", \"player\": {\"id\": 8, \"nickname\": \"Mira Lopes\"}}")
        val room = RoomStart.enterRoom777(data, "\"chairs\": [{\"id\": 0, \"player\": {\"id\": 5, \"name\": \"Owner\"}}]") as FragmentActivity

        // The room can hold more than one portrait view, so the test takes the one attached to the
        // window.
        val portrait = find(room.window.decorView, RoomLivePortraitView::class.java).first { it.isAttachedToWindow }
        AppStart.tap(portrait.findViewById<TextView>(RoomR.id.tv_online_num)!!)
        val drawer = find(room.window.decorView, RoomOnlineDrawView::class.java).first()
        val layout = drawer.parent as DrawerLayout
        // computeScroll steps the drawer's settle animation; without it the drawer may never
        // report itself as open.
        waitFor { layout.computeScroll(); layout.isDrawerOpen(drawer) }
        waitFor { find(drawer, TextView::class.java).any { it.text.toString() == "Ann" } }
        var row: View = find(drawer, TextView::class.java).first { it.text.toString() == "Ann" }
        // The test climbs from the name's TextView to the nearest ancestor with a click listener,
        // which is the row itself.
        while (!row.hasOnClickListeners()) row = row.parent as View
        AppStart.tap(row)
        // The lookup is a function so that each call reads the fragment list again, because the
        // card is added asynchronously. The dialog is matched by its tag prefix.
        fun card() = room.supportFragmentManager.fragments.firstOrNull { it.tag?.startsWith("UserInfoCardDialog") == true }
        // The test waits for both the card's view and its card request, so that request has
        // already been logged before the clear below.
        waitFor { card()?.view != null && StandInServer.get().last("user.UserExtObj", "GetUserCardV2") != null }
        StandInServer.get().clearReceived()
        AppStart.tap(card()!!.requireView().findViewById<View>(R.id.user_info_button)!!)

        val page = UserJobs.started(UserInfoActivity::class.java)
        // The default of 0 makes a missing extra fail the check instead of passing silently.
        assertEquals(8L, page.intent.getLongExtra("key_user_id", 0))
        assertFalse(page.viewModel.isSelf())
        // "Mira Lopes" appears only in the card answer, not in the viewer list's "Ann", so this
        // shows the page used that answer.
        waitFor { "Mira Lopes" in AppStart.texts(page.window.decorView) }
    }
}
