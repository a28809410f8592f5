/*
 * Serves a GetGameListPage answer made of a title and one goods module, navigates by ARouter path
 * with game_list_id 9, and takes the started list activity. It waits until both the title bar and
 * the module text are filled, then checks the request's list id and the shown texts.
 */
package com.talmero.pcgo.home.ui.main.newgame

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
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

/**
 * The new-game list, opened from the home screen by its route with a game list id, asks
 * GetGameListPage for that list and shows the answer's title in its title bar and its modules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class NewGameListRouteTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeShowsThatListsTitleAndModules() {
        val goods = WebExt.MallGoods().apply { goodsId = 12; goodsName = "Sword" }
        // The answer is a plain map turned into JSON by Gson, and its module comes from the same
        // helper the feed tests use.
        val answer = mapOf("title" to "New games", "moduleList" to listOf(HomeFeedSupport.module(107, "Deals", goods)))
        val home = HomeJobSupport.toHome(tmp.newFolder("server"), "web.WebExtObj/GetGameListPage" to Gson().toJson(answer))
        ARouter.getInstance().build("/home/HomeNewGameListActivity").withInt("game_list_id", 9).navigation(home)
        val list = HomeJobSupport.started(HomeNewGameListActivity::class.java)
        // The title view is read from the activity's binding, so the wait and the asserts see the
        // same TextView as it updates.
        val title = list.mBinding.titleBar.centerTitle
        HomeJobSupport.idleUntil { title.text.toString() == "New games" && "Sword" in AppStart.texts(list.window.decorView) }

        assertEquals(9, StandInServer.get().last("web.WebExtObj", "GetGameListPage").decode(WebExt.GetGameListPageReq::class.java).gameListId)
        assertEquals("New games", title.text.toString())
        assertTrue(AppStart.texts(list.window.decorView).containsAll(listOf("Deals", "Sword")))
    }
}
