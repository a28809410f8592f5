/*
 * Builds a style 40 module with receiver 'Ava' in data and sender 'Bo' in sendGiftData, then waits
 * for both names. It clicks the text of the receive-gift title resource and reads the active_tab
 * query of the address that was opened.
 */
package com.talmero.pcgo.home.ui.main.module

import android.net.Uri
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeFeedSupport
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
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
 * The feed's gift leaderboard card (style 40) shows the receivers' and senders' boards; a tap on
 * the receivers' board opens the leaderboard page on its "receive" tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RankFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun receiversBoardOpensItsTab() {
        val rank = WebExt.GiftDiamondRankModule().apply {
            data = arrayOf(WebExt.RankUserInfo().apply { nickname = "Ava" })
            sendGiftData = arrayOf(WebExt.RankUserInfo().apply { nickname = "Bo" })
        }
        val home = HomeFeedSupport.toFeed(tmp.newFolder("server"), 0, HomeFeedSupport.module(40, "Stars", rank))
        val root = home.window.decorView
        HomeJobSupport.idleUntil { AppStart.texts(root).containsAll(listOf("Ava", "Bo")) }

        // The board is found by its title string resource rather than a fixed text, so the click
        // follows whatever that resource holds.
        assertTrue(HomeJobSupport.click(root, home.getString(R.string.home_rank_receive_gift_title)))
        // Only the query parameter is checked, so this test does not fix the page's host or path.
        val url = Uri.parse(HomeFeedSupport.webUrl())
        assertEquals("receive", url.getQueryParameter("active_tab"))
    }
}
