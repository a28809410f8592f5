package com.talmero.pcgo.home.community.detail

import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.StartRunner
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
 * H08: a feed card opens its community with the id put as a Long (as the community, recently
 * played, VIP and game-community cards do); the community page asks for that community and shows
 * its name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class CommunityFromCardTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun cardsLongIdOpensThatCommunity() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetCommunityDetail" to """{"data": {"baseInfo": {"communityId": 31, "name": "Racers"}}}"""
        )
        ARouter.getInstance().build("/home/HomeJoinCommunityActivity").withLong("community_id", 31L).navigation(home)
        val page = HomeJobSupport.started(HomeJoinCommunityActivity::class.java)
        HomeJobSupport.idleUntil { "Racers" in AppStart.texts(page.window.decorView) }

        assertEquals(31, StandInServer.get().last("web.WebExtObj", "GetCommunityDetail").decode(WebExt.GetCommunityDetailReq::class.java).communityId)
        val shown = AppStart.texts(page.window.decorView)
        assertTrue(shown.toString(), shown.contains("Racers"))
    }
}
