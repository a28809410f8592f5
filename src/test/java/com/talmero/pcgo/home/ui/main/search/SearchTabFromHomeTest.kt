/*
 * Builds a type 8 tab with one goods module titled 'Deals' and waits for it to show. It checks the
 * on-screen order by each text's index in the collected list, then checks that clicking the hint
 * starts SearchActivity.
 */
package com.talmero.pcgo.home.ui.main.search

import com.talmero.AppStart
import com.talmero.pcgo.home.HomeFeedSupport
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.search.SearchActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt

/**
 * A top tab of type 8 opens the search page: its search row, then its own title over the server's
 * modules; a tap on the row opens the search screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class SearchTabFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun searchTabListsModulesAndOpensSearch() {
        val goods = WebExt.MallGoods().apply { goodsId = 12; goodsName = "Sword" }
        val home = HomeFeedSupport.toFeed(tmp.newFolder("server"), 8, HomeFeedSupport.module(107, "Deals", goods))
        val root = home.window.decorView
        HomeJobSupport.idleUntil { "Deals" in AppStart.texts(root) }

        val shown = AppStart.texts(root)
        val hint = home.getString(R.string.home_search_hint)
        val title = home.getString(R.string.home_search)
        // indexOf gives -1 when a text is missing, so 'in 0 until' requires the hint to be present
        // and to come before the title. For example, hint 2 and title 5 passes, while hint -1
        // fails.
        assertTrue(shown.toString(), shown.indexOf(hint) in 0 until shown.indexOf(title))
        // Order here is the order of AppStart.texts, which these asserts take as the on-screen
        // order.
        assertTrue(shown.toString(), shown.indexOf(title) < shown.indexOf("Deals"))
        assertTrue(HomeJobSupport.click(root, hint))
        assertNotNull(HomeFeedSupport.startedIntent(SearchActivity::class.java.name))
    }
}
