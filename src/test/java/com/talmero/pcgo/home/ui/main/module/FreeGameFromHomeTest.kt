/*
 * Both tests build a one-tab feed from module messages and wait for the game's name to show. The
 * first taps the name and parses the address that was opened, checking host and path, user id,
 * encoded token and two display flags. The second puts a style 19 module with empty data first and
 * checks only that the card still renders.
 */
package com.talmero.pcgo.home.ui.main.module

import Of.TokenEncoder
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
import pelbevio.nano.Common
import pelbevio.nano.WebExt

/**
 * The feed's free-games card (style 47) shows an outside H5 game; a tap opens its web address
 * with the user's id and encoded token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class FreeGameFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun outsideGameOpensWithUserAndToken() {
        val game = Common.RecreationRoomGameInfo().apply { name = "Chess"; gameLink = "https://games.example/chess" }
        // The game is set as the list entry's outerGame, which is where the card takes its name
        // and link from.
        val data = WebExt.FreeGameInfoData().apply { freeGameList = arrayOf(WebExt.FreeGameInfo().apply { outerGame = game }) }
        val home = HomeFeedSupport.toFeed(tmp.newFolder("server"), 0, HomeFeedSupport.module(47, "Free games", data))
        val root = home.window.decorView
        HomeJobSupport.idleUntil { "Chess" in AppStart.texts(root) }

        assertTrue(HomeJobSupport.click(root, "Chess"))
        val url = Uri.parse(HomeFeedSupport.webUrl())
        // Host plus path leaves out the scheme and query: 'games.example' + '/chess'.
        assertEquals("games.example/chess", url.host + url.path)
        assertEquals("${HomeJobSupport.USER_ID}", url.getQueryParameter("uid"))
        // The expected value is TokenEncoder's output for AppStart.TOKEN, so the address must
        // carry the encoded token, not the raw one.
        assertEquals(TokenEncoder.encode(AppStart.TOKEN), url.getQueryParameter("token"))
        assertEquals("false", url.getQueryParameter("horizontal"))
        assertEquals("true", url.getQueryParameter("no_title"))
    }

    /** A module of style 19 (no data message of its own) before the card is left out, and the card still shows. */
    @Test
    fun cardShowsAfterAStyle19Module() {
        val game = Common.RecreationRoomGameInfo().apply { name = "Chess"; gameLink = "https://games.example/chess" }
        val data = WebExt.FreeGameInfoData().apply { freeGameList = arrayOf(WebExt.FreeGameInfo().apply { outerGame = game }) }
        val home = HomeFeedSupport.toFeed(tmp.newFolder("server"), 0,
            HomeFeedSupport.module(19, "Style 19", WebExt.FreeGameInfoData()), HomeFeedSupport.module(47, "Free games", data))
        // The result of idleUntil is asserted, so the test fails if the text never shows.
        assertTrue(HomeJobSupport.idleUntil { "Chess" in AppStart.texts(home.window.decorView) })
    }
}
