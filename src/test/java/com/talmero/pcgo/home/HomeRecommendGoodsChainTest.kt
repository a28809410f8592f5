/*
 * Runs a signed-in home screen against server answers that decline the upgrade prompt and
 * recommend one goods, then checks that the recommended-goods dialog is the one that comes up. The
 * test gives the window focus itself, polls the fragment manager until the dialog is showing, and
 * only then reads its texts.
 */
package com.talmero.pcgo.home

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Without an upgrade prompt, the start-up dialog chain goes on through its states
 * to the recommended goods, shown with the goods that GetStoreGameRecommendedPop recommends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class HomeRecommendGoodsChainTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun chainGoesOnToTheRecommendedGoods() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/UpdateWindows" to """{"isPop": false}""",
            "web.WebExtObj/GetStoreGameRecommendedPop" to """{"@class": "pelbevio.nano.WebExt${'$'}StoreGameRecommendedPopRes", "goodsId": 5, "gameName": "Speed", "goodsDesc": "Half price today"}"""
        ) as FragmentActivity
        // The dialog chain waits for window focus, so without this call no dialog in the chain
        // would show.
        home.onWindowFocusChanged(true)
        // A local function, so each poll looks the fragment up again; it is null until the dialog
        // is added.
        fun goods() = home.supportFragmentManager.findFragmentByTag("HomeRecommendGoodsDialog") as? DialogFragment
        HomeJobSupport.idleUntil { goods()?.dialog?.isShowing == true }
        // This runs only after the wait saw a showing dialog, so the dialog and its window are
        // expected to be there.
        val shown = AppStart.texts(goods()!!.dialog!!.window!!.decorView)
        // The game name is matched inside any text and the description must match exactly; on
        // failure the message lists every text found.
        assertTrue(shown.toString(), shown.any { "Speed" in it } && shown.contains("Half price today"))
    }
}
