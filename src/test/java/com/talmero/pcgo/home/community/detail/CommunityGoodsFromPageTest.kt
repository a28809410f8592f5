package com.talmero.pcgo.home.community.detail

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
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

/**
 * A community page shows the community's goods from GetCommunityDetail; a tap on a goods buys it
 * as its jump type says (1: the mall's goods page, from "COMMUNITY").
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class CommunityGoodsFromPageTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun goodsTapOpensItsGoodsPage() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetCommunityDetail" to """{"data": {"baseInfo": {"communityId": 31, "name": "Racers"}, "gameInfo": {},
                "goodsList": [{"goodsId": 12, "name": "Sword", "price": 99, "clickJump": 1, "discount": 30}]}}"""
        )
        ARouter.getInstance().build("/home/HomeJoinCommunityActivity").withInt("community_id", 31).navigation(home)
        val page = HomeJobSupport.started(HomeJoinCommunityActivity::class.java)
        val root = page.window.decorView
        HomeJobSupport.idleUntil { "Sword" in AppStart.texts(root) }
        val shown = AppStart.texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Sword", "-30%")))

        assertTrue(HomeJobSupport.click(root, "Sword"))
        // the mall page routes by its address's fragment, so the goods' query follows it
        assertEquals("/home?goods_id=12&from=COMMUNITY", Uri.parse(HomeFeedSupport.webUrl()).fragment)
    }
}
