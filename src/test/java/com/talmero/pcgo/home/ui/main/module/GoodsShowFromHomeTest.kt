package com.talmero.pcgo.home.ui.main.module

import android.net.Uri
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

/**
 * The feed's goods card (style 107) shows the goods; a tap opens the mall's goods page for it
 * (the card buys with jump type 1, the goods page, from "home").
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GoodsShowFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun goodsCardOpensItsGoodsPage() {
        val goods = WebExt.MallGoods().apply { goodsId = 12; goodsName = "Sword"; goodsDesc = "Sharp"; discount = 30.0 }
        val home = HomeFeedSupport.toFeed(tmp.newFolder("server"), 0, HomeFeedSupport.module(107, "Deals", goods))
        val root = home.window.decorView
        HomeJobSupport.idleUntil { "Sword" in AppStart.texts(root) }
        assertTrue(AppStart.texts(root).containsAll(listOf("Deals", "Sharp", "-30.0%")))

        assertTrue(HomeJobSupport.click(root, "Sword"))
        // the mall page routes by its address's fragment, so the goods' query follows it
        val url = Uri.parse(HomeFeedSupport.webUrl())
        assertEquals("/home?goods_id=12&from=home", url.fragment)
        assertEquals("home_module_107", url.getQueryParameter("order_source"))
    }
}
