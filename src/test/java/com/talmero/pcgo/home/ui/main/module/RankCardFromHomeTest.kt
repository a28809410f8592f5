package com.talmero.pcgo.home.ui.main.module

import android.content.Intent
import com.google.gson.Gson
import com.google.protobuf.nano.MessageNano
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt

/**
 * r5 H19 and r7 H06: the home feed's gift leaderboard card (style 40) shows the receive and send
 * boards (LeaderboardMapper); a tap on the receive board opens the leaderboard page on its tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RankCardFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun giftBoardsShowAndOpenTheirTab() {
        val rank = WebExt.GiftDiamondRankModule().apply {
            data = arrayOf(WebExt.RankUserInfo().apply { nickname = "Ann" })
            sendGiftData = arrayOf(WebExt.RankUserInfo().apply { nickname = "Bo" })
        }
        val module = mapOf("styleKey" to 40, "instanceId" to 1, "title" to "Stars", "data" to MessageNano.toByteArray(rank))
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetNavigationBarV4" to """{"navigationMap": {"1": {"items": [{"id": 7, "name": "Discover", "type": 0}]}}}""",
            "web.WebExtObj/GetModuleListV4" to Gson().toJson(mapOf("moduleList" to listOf(module)))
        )
        val root = home.window.decorView
        val receive = home.getString(R.string.home_rank_receive_gift_title)
        HomeJobSupport.idleUntil { AppStart.texts(root).contains(receive) }
        assertTrue(AppStart.texts(root).toString(), AppStart.texts(root).containsAll(listOf(receive, home.getString(R.string.home_rank_send_gift_title))))

        assertTrue(HomeJobSupport.click(root, receive))
        var page: Intent? = null
        HomeJobSupport.idleUntil {
            page = shadowOf(home.application).nextStartedActivity ?: page
            page?.getStringExtra("url")?.contains("active_tab=receive") == true
        }
        assertTrue(page?.getStringExtra("url").toString(), page!!.getStringExtra("url")!!.contains("active_tab=receive"))
    }
}
