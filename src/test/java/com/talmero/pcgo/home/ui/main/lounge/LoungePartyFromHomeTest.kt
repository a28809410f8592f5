/*
 * Builds a feed whose tab has type 3 and holds one goods module (style 107, 'Deals', goods
 * 'Sword'), then waits until both texts show. It checks that a LoungePartyFragment sits anywhere
 * in the fragment tree and that the last GetModuleListV4 request named navigation id 7.
 */
package com.talmero.pcgo.home.ui.main.lounge

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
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
 * A top tab of type 3 (party) opens the lounge page, which asks GetModuleListV4 for that tab and
 * shows the answer's modules in its card under the header image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class LoungePartyFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun partyTabShowsItsModules() {
        val goods = WebExt.MallGoods().apply { goodsId = 12; goodsName = "Sword" }
        val home = HomeFeedSupport.toFeed(tmp.newFolder("server"), 3, HomeFeedSupport.module(107, "Deals", goods))
        val root = home.window.decorView
        HomeJobSupport.idleUntil { AppStart.texts(root).containsAll(listOf("Deals", "Sword")) }

        assertTrue(fragments((home as FragmentActivity).supportFragmentManager).any { it is LoungePartyFragment })
        // The last GetModuleListV4 request StandInServer recorded is decoded to check which
        // navigation id the page asked for.
        assertEquals(7, StandInServer.get().last("web.WebExtObj", "GetModuleListV4").decode(WebExt.GetModuleListV4Req::class.java).navigationId)
        val shown = AppStart.texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Deals", "Sword")))
    }

    /**
     * The walk goes depth-first through each fragment's child manager, so a page nested inside
     * another fragment is still found.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
