/*
 * Answers GetUserCardV2 for player 5 with two stamps: one with status 1, a level and a deep link,
 * and one with status 0. It then opens the owner's card from the chair grid of room 777. Once the
 * stamp view is shown it taps it and collects every text in the description dialog that opens on
 * the top activity.
 */
package com.talmero.pcgo.user.userinfo.usercard

import android.view.View
import android.widget.GridView
import androidx.fragment.app.FragmentActivity
import com.dalvenix.core.app.BaseApp
import com.talmero.AppStart
import com.talmero.pcgo.R as AppR
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.ui.usernameview.dialog.UserStampDescribeDialog
import com.talmero.pcgo.user.UserJobs
import com.talmero.room.RoomStart
import com.talmero.room.home.chair.userchair.RoomChairsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * In room 777 the owner's card shows the badge the owner wears (status 1 of the card's stamp
 * list); a tap on it opens the badge's description with its name and level, and for another user's
 * badge with a link the "get" button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserCardStampTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun wornBadgeOnTheCardOpensItsDescription() {
        val data = tmp.newFolder("server")
        // Only "Hero" has status 1, so the card's stamp view must stand for it; "Star", with
        // status 0, must not take its place.
        UserJobs.answer(data, "user.UserExtObj", "GetUserCardV2", """{"@class": "pelbevio.nano.UserExt${'$'}UserCardV2Res",
            "player": {"id": 5, "nickname": "Owner", "stampList": [{"id": 9, "name": "Hero", "stampType": 1, "stampLevel": 3, "status": 1, "deepLink": "/home/mall/HomeMallMoreActivity"},
            {"id": 10, "name": "Star", "stampType": 2, "status": 0}]}}""")
        val room = RoomStart.enterRoom777(data, "\"chairs\": [{\"id\": 0, \"player\": {\"id\": 5, \"name\": \"Owner\"}}]") as FragmentActivity
        val grid = RoomStart.find(room.window.decorView, RoomChairsView::class.java).first { it.isAttachedToWindow }
            .findViewById<GridView>(AppR.id.gv_players)!!
        RoomStart.waitFor { grid.childCount == 1 }
        grid.performItemClick(grid.getChildAt(0), 0, 0L)

        val top = { BaseApp.gStack.getTopActivity() as FragmentActivity }
        val card = { top().supportFragmentManager.fragments.firstOrNull { it is UserInfoCardDialog } }
        val stamp = { card()?.view?.findViewById<View>(AppR.id.iv_stamp) }
        // isShown is true only when the view and all its parents are visible, so the wait holds
        // until the card actually shows the stamp, not merely inflates it.
        RoomStart.waitFor { stamp()?.isShown == true }
        AppStart.tap(stamp()!!)

        val dialog = { top().supportFragmentManager.fragments.firstOrNull { it is UserStampDescribeDialog } }
        RoomStart.waitFor { dialog()?.view != null }
        val texts = AppStart.texts(dialog()!!.requireView())
        // Name "Hero" and stampLevel 3 join as "Hero Lv.3", and it must be the dialog's first
        // text.
        assertEquals("Hero Lv.3", texts.first())
        // The get label shows because the stamp belongs to another user and carries a deepLink; on
        // failure the message prints every text found.
        assertTrue("$texts", room.getString(CommonR.string.user_stamp_get) in texts)
    }
}
