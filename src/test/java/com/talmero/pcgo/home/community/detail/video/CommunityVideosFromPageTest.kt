/*
 * Routes to community 31's page with a detail answer and a two-item media answer, waits for the
 * video list button, and taps it. It then waits until the video activity's viewModel.mediaList has
 * two entries. The media request is decoded to confirm it carried the page's community id, and the
 * list's adapter must hold one item for each medium, including the one with media type 2 and no
 * url.
 */
package com.talmero.pcgo.home.community.detail.video

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.community.detail.HomeJoinCommunityActivity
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
 * The community page's video list button opens the community's media list, which asks
 * GetCommunityGameInfoMedia for that community and shows one video card a medium.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class CommunityVideosFromPageTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun videoListShowsTheCommunitysMedia() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetCommunityDetail" to """{"data": {"baseInfo": {"communityId": 31, "name": "Racers"}, "gameInfo": {"gameImage": "https://img.example/g.png"}}}""",
            "web.WebExtObj/GetCommunityGameInfoMedia" to """{"mediaList": [{"mediaType": 1, "url": "https://video.example/a.mp4", "gameImage": "https://img.example/a.png"},
                {"mediaType": 2, "gameImage": "https://img.example/b.png"}]}"""
        )
        ARouter.getInstance().build("/home/HomeJoinCommunityActivity").withLong("community_id", 31L).navigation(home)
        val page = HomeJobSupport.started(HomeJoinCommunityActivity::class.java)
        // The button is polled for rather than read at once, so the tap waits until the page's
        // view tree contains it.
        HomeJobSupport.idleUntil { page.findViewById<View>(R.id.video_list_tv) != null }

        AppStart.tap(page.findViewById<View>(R.id.video_list_tv)!!)
        val videos = HomeJobSupport.started(HomeCommunityDetailVideoListActivity::class.java)
        HomeJobSupport.idleUntil { videos.viewModel.mediaList.value?.size == 2 }
        assertEquals(31, StandInServer.get().last("web.WebExtObj", "GetCommunityGameInfoMedia").decode(WebExt.GetCommunityGameInfoMediaReq::class.java).communityId)
        // The RecyclerView is reached by position: the content view's first child, then that
        // child's first child. Reordering that layout breaks this lookup.
        val list = (videos.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
        // Two items match the two mediaList entries; the second has no url yet still gets a card.
        assertEquals(2, list.adapter!!.itemCount)
    }
}
