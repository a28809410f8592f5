package com.talmero.pcgo.home.community.detail

import com.talmero.AppStart
import com.talmero.pcgo.home.HomeFeedSupport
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
import java.io.File

/**
 * H08: a tap on the feed's game-community card (style 31) opens its community with the id put as a Long
 * (as the community, recently played and VIP cards do too); the community page asks for that community
 * and shows its name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class CommunityFromCardTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun cardsLongIdOpensThatCommunity() {
        val dir = tmp.newFolder("server")
        File(dir, "web.WebExtObj").mkdirs()
        File(dir, "web.WebExtObj/GetCommunityDetail.json").writeText("""{"data": {"baseInfo": {"communityId": 31, "name": "Racers"}}}""")
        val card = WebExt.HomepageGameCommunityV2Module().apply {
            data = WebExt.GameCommunityV2Data().apply { communityBaseInfo = WebExt.GameCommunityBaseInfo().apply { communityId = 31; name = "Racers" } }
        }
        val home = HomeFeedSupport.toFeed(dir, 0, HomeFeedSupport.module(31, "Communities", card))
        HomeJobSupport.idleUntil { HomeJobSupport.click(home.window.decorView, "Racers") }
        val page = HomeJobSupport.started(HomeJoinCommunityActivity::class.java)
        HomeJobSupport.idleUntil { "Racers" in AppStart.texts(page.window.decorView) }

        assertEquals(31, StandInServer.get().last("web.WebExtObj", "GetCommunityDetail").decode(WebExt.GetCommunityDetailReq::class.java).communityId)
        val shown = AppStart.texts(page.window.decorView)
        assertTrue(shown.toString(), shown.contains("Racers"))
    }
}
