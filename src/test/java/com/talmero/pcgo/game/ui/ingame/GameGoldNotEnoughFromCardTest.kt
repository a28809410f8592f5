package com.talmero.pcgo.game.ui.ingame

import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import com.talmero.pcgo.home.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Not enough gold to queue: a user whose queue check says the gold is short
 * (userGoldIsEnough 0) gets, after the game card's launch mode, the ways to get gold: recharge,
 * VIP (a user without VIP) and, as the server gave a small game's link, the small game, whose row
 * opens that link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameGoldNotEnoughFromCardTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun shortGoldListsTheWaysToGoldAndOpensTheSmallGame() {
        val home = PlayScreenStart.toJoinChecks(tmp.newFolder("server"), "{\"userTypeIsOk\": 1, \"isRecvNewbieSpeedCard\": true," +
            " \"userGoldIsEnough\": 0, \"gameLink\": \"pcgo://app?dyaction=search\"}")
        val dialog = PlayScreenStart.waitForDialog(home, "GameStepGoldEnoughDialog").requireView()
        val rows = dialog.findViewById<ViewGroup>(R.id.item_container)!!
        val titles = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.title_tv)!!.text.toString() }
        assertEquals(listOf(R.string.game_step_gold_recharge_title, R.string.game_step_gold_vip_title,
            R.string.game_step_gold_small_game_title).map { home.getString(it) }, titles)

        AppStart.tap(rows.getChildAt(2))
        val app = ApplicationProvider.getApplicationContext<Application>()
        var opened: String? = null
        PlayScreenStart.waitFor("small game link") {
            opened = shadowOf(app).nextStartedActivity?.component?.className ?: opened
            opened == SearchActivity::class.java.name
        }
    }
}
