/*
 * Serves a module answer with two sub-modules and page 1 of category rooms, opens the list
 * activity by route with module_id 7, and waits for the pager to hold two pages. It then finds the
 * room list that loaded two rooms and rewrites the category-rooms answer file to page 2. Finally
 * it lays that list out small, scrolls it to the end, and checks that it grows to four rooms and
 * that a page 2 request was sent.
 */
package com.talmero.pcgo.home.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File

/**
 * The live play list's route opens the list of a live module: its sub-modules as tabs,
 * the shown tab's rooms (GetLiveStreamCategoryRooms, page 1), and, swiped to the end, the next page
 * added under them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class LivePlayListTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Room ids join the page number with 1 or 2, so page 1 gives rooms 11 and 12 and page 2 gives
     * 21 and 22. Only page 1 reports hasMore.
     */
    private fun page(n: Int) = """{"categoryId": 5, "flag": 2, "moduleId": 7, "page": $n, "hasMore": ${n == 1},
        "rooms": [{"roomId": ${n}1, "title": "room ${n}1"}, {"roomId": ${n}2, "title": "room ${n}2"}]}"""

    @Test
    fun tabsRoomsAndNextPage() {
        val data = tmp.newFolder("server")
        val home = HomeJobSupport.toHome(
            data,
            "web.WebExtObj/GetLiveStreamRooms" to """{"moduleId": 7, "isShowSubModules": true,
                "subModules": [{"id": 5, "name": "Hot"}, {"id": 6, "name": "New"}]}""",
            "web.WebExtObj/GetLiveStreamCategoryRooms" to page(1)
        )
        ARouter.getInstance().build("/home//list/LivePlayListActivity").withLong("module_id", 7L).navigation(home)
        val screen = HomeJobSupport.started(LivePlayListActivity::class.java)
        val pager = screen.findViewById<ViewPager>(R.id.view_pager)!!
        HomeJobSupport.idleUntil { (pager.adapter?.count ?: 0) == 2 }
        val tabs = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(2, tabs.adapter!!.itemCount)
        val module = StandInServer.get().last("web.WebExtObj", "GetLiveStreamRooms").decode(WebExt.GetLiveStreamRoomsReq::class.java)
        // from is widened to Long so both values compare in one list.
        assertEquals(listOf(7L, 2L), listOf(module.moduleId, module.from.toLong()))

        // the shown page (the first tab) is the one that asks for its rooms
        fun lists() = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<RecyclerView>(R.id.vertical_recycle_view)!! }
        // Only the pager's created child pages are searched, and the first tab's page is the one
        // expected to fill with two rooms.
        HomeJobSupport.idleUntil { lists().any { (it.adapter?.itemCount ?: 0) == 2 } }
        val rooms = lists().first { (it.adapter?.itemCount ?: 0) == 2 }
        val asked = StandInServer.get().last("web.WebExtObj", "GetLiveStreamCategoryRooms").decode(WebExt.GetLiveStreamCategoryRoomsReq::class.java)
        assertEquals(listOf(5L, 7L, 1L), listOf(asked.categoryId.toLong(), asked.moduleId, asked.page.toLong()))

        // This overwrites the answer file for this call in the server folder, so the next request
        // gets page 2.
        File(data, "web.WebExtObj/GetLiveStreamCategoryRooms.json").writeText(page(2))
        // The list is measured and laid out by hand at 720 x 60 px so it has a size to scroll in;
        // a 10,000 px scroll goes past its end.
        rooms.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        rooms.layout(0, 0, 720, 60)
        rooms.scrollBy(0, 10_000)
        HomeJobSupport.idleUntil { rooms.adapter!!.itemCount == 4 }
        assertEquals(4, rooms.adapter!!.itemCount)
        assertEquals(2, StandInServer.get().last("web.WebExtObj", "GetLiveStreamCategoryRooms").decode(WebExt.GetLiveStreamCategoryRoomsReq::class.java).page)
    }
}
