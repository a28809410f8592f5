package com.talmero.pcgo.home.video

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * The video zone, opened from the home screen by its route (as the community page's video
 * entry does), asks for the live rooms of the given country and lists them, closed by the "no
 * more" row and the bottom space once the server says there are no more pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class HomeVideoZoneActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeListsLiveRooms() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetAllLivingByPageRoom" to """{"@class": "pelbevio.nano.WebExt${'$'}GetAllLivingRoomByPageRes", "more": false,
                "data": [{"roomId": 11, "ownerName": "Ann", "title": "Chess"}, {"roomId": 12, "ownerName": "Bob"}]}"""
        )
        ARouter.getInstance().build("/home/HomeVideoZoneActivity").withString("language_tag_key", "th").navigation(home)
        val page = HomeJobSupport.started(HomeVideoZoneActivity::class.java)
        val list = page.mBinding.videoZoneRecycleView
        HomeJobSupport.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }

        // two rooms, then the "no more" row (9999) and the bottom space (8888)
        assertEquals(4, list.adapter!!.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ann", first.findViewById<TextView>(com.talmero.pcgo.common.R.id.owner_name).text.toString())
        val sent = StandInServer.get().last("web.WebExtObj", "GetAllLivingByPageRoom")!!.decode(WebExt.GetAllLivingRoomByPageReq::class.java)
        assertEquals("th", sent.language)
        assertEquals("", sent.pageToken)
        assertTrue(!page.viewModel.hasMore)
    }
}
