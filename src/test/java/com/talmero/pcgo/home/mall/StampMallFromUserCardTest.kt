package com.talmero.pcgo.home.mall

import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalvenix.core.app.BaseApp
import com.talmero.AppStart
import com.talmero.pcgo.R as AppR
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.mall.more.HomeMallMoreActivity
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.userinfo.usercard.UserInfoCardDialog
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
 * The user's own card (from their chair in a room) with no stamps offers the stamp mall;
 * its link opens the mall "more" page as the stamp store, listing GetNameplateGoodsList's goods.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class StampMallFromUserCardTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun ownCardsMallLinkListsTheStampGoods() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "GetUserCardV2",
            """{"@class": "pelbevio.nano.UserExt${'$'}UserCardV2Res", "player": {"id": 42, "id2": 42, "nickname": "Me"}}""")
        UserJobs.answer(data, "web.WebExtObj", "GetNameplateGoodsList", """{"goodsData": [{"goodsId": 1}, {"goodsId": 2}]}""")
        // The user is the room's owner: the owner's tap on a seated player's chair opens the card (another seated
        // user's tap on their own chair opens the leave dialog).
        val room = RoomStart.enterRoom777(data, "\"chairs\": [{\"id\": 0, \"player\": {\"id\": 42, \"name\": \"Me\"}}], \"master\": {\"id\": 42, \"name\": \"Me\"}") as FragmentActivity
        val grid = RoomStart.find(room.window.decorView, RoomChairsView::class.java).first { it.isAttachedToWindow }
            .findViewById<GridView>(AppR.id.gv_players)!!
        RoomStart.waitFor { grid.childCount == 1 }
        grid.performItemClick(grid.getChildAt(0), 0, 0L)

        val top = { BaseApp.gStack.getTopActivity() as FragmentActivity }
        val card = { top().supportFragmentManager.fragments.firstOrNull { it is UserInfoCardDialog } }
        val link = { card()?.view?.findViewById<TextView>(AppR.id.tv_go_mall)?.takeIf { it.visibility == View.VISIBLE } }
        RoomStart.waitFor { link() != null }
        AppStart.tap(link()!!)

        val mall = HomeJobSupport.started(HomeMallMoreActivity::class.java)
        val list = mall.findViewById<RecyclerView>(R.id.mall_recycle_view)!!
        HomeJobSupport.idleUntil { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(AppStart.texts(mall.window.decorView).contains(mall.getString(R.string.home_stamp_store_title)))
    }
}
