package com.talmero.pcgo.home.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.model.HomeSearchBean
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.explore.discover.ui.UserSearchItemContainer
import com.talmero.pcgo.home.search.adapter.HomeSearchDataAdapter
import com.talmero.room.RoomStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.SearchExt
import pelbevio.nano.UserExt
import standin.server.StandInServer

/**
 * From the home screen the search route opens the search screen with a key; the screen asks
 * SearchSummaryV2 for it and lists the answer's communities and players under their headers; a tapped
 * player opens that player's card; each player's row shows its name and id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class SearchFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun searchKeyShowsTheAnswersCommunitiesAndPlayers() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "search.SearchExtObj/SearchSummaryV2" to """{"communityList": [{"baseInfo": {"communityId": 31, "name": "Racers"}}],
                "playerList": [{"id": 77, "id2": 7701, "nickname": "Ava"}, {"id": 78, "id2": 7802, "nickname": "Bo"}, {"id": 79, "nickname": "Cy"}]}"""
        )
        ARouter.getInstance().build("/home/search/SearchActivity").withString("searchKey", "rac").navigation(home)
        val search = HomeJobSupport.started(SearchActivity::class.java)
        val list = search.findViewById<RecyclerView>(R.id.recycle_view)!!
        HomeJobSupport.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }

        assertEquals("rac", StandInServer.get().last("search.SearchExtObj", "SearchSummaryV2").decode(SearchExt.SearchSummaryV2Req::class.java).searchMsg)
        @Suppress("UNCHECKED_CAST")
        val rows = (list.adapter as HomeSearchDataAdapter).dataList as List<HomeSearchBean>
        // a community header and one row a community; a player header and one row of at most two players
        assertEquals(listOf(6, 3, 8, 5), rows.map { it.itemType })
        assertEquals("Racers", rows[1].communityInfo!!.name)
        assertEquals(listOf("Ava", "Bo"), rows[3].player!!.map { it.nickname })

        // the players' avatars get their images (the one without a size came as wide as the screen)
        HomeJobSupport.idleUntil { RoomStart.find(list, AvatarView::class.java).filter { it.id == R.id.c }.let { it.size == 2 && it.all { a -> a.drawable != null } } }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        val players = RoomStart.find(list.findViewHolderForAdapterPosition(3)!!.itemView, UserSearchItemContainer::class.java).first()
        // each player's row shows the player's name and id, each with a width
        listOf("Ava" to "ID:7701", "Bo" to "ID:7802").forEachIndexed { i, (name, id) ->
            val nameView = players.getChildAt(i).findViewById<View>(R.id.z1)
            val idView = players.getChildAt(i).findViewById<TextView>(R.id.A3)
            assertEquals(listOf(name), AppStart.texts(nameView))
            assertEquals(id, idView.text.toString())
            assertTrue("$name: ${nameView.width}, ${idView.width}", nameView.isShown && nameView.width > 0 && idView.isShown && idView.width > 0)
        }
        AppStart.tap(players.getChildAt(0))
        HomeJobSupport.idleUntil { StandInServer.get().last("user.UserExtObj", "GetUserCardV2") != null }
        assertEquals(77L, StandInServer.get().last("user.UserExtObj", "GetUserCardV2").decode(UserExt.UserCardV2Req::class.java).userId)
    }
}
