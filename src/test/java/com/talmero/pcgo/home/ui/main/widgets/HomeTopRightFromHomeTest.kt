/*
 * Starts home with two navigation maps (keys 1 and 2, one tab each) and an empty module list. It
 * reads the bottom tab labels and checks each visible label's contrast against the tab row's
 * colour. It then taps the game tab's message button and the store tab's wallet button, checking
 * each started intent by class name.
 */
package com.talmero.pcgo.home.ui.main.widgets

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeFeedSupport
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.widget.hometab.HomeTabView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The bottom tabs' labels read on their row; the game tab's top-right message button opens the
 * message centre (no wallet there), and the store tab's wallet button the wallet page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class HomeTopRightFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun tabLabelsReadAndTopButtonsOpenMessagesAndWallet() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetNavigationBarV4" to """{"navigationMap": {"1": {"items": [{"id": 7, "name": "Games", "type": 0}]},
                "2": {"items": [{"id": 8, "name": "Store", "type": 0}]}}}""",
            "web.WebExtObj/GetModuleListV4" to "{}"
        )
        val tabs = home.findViewById<HomeTabView>(R.id.tabLayout)!!
        // Each tab item's first visible, non-empty TextView is taken as its label.
        val labels = tabs.tabItemViews.map { item -> texts(item).first().text.toString() }
        assertEquals(listOf(R.string.home_game, R.string.home_store).map { home.getString(it) }, labels.take(2))
        // The cast requires the row's background to be a plain colour. Every visible label in the
        // row must reach a contrast of at least 3.0.
        val row = (tabs.tabLayout.background as ColorDrawable).color
        texts(tabs.tabLayout).forEach { assertTrue(ColorUtils.calculateContrast(it.currentTextColor, row) >= 3.0) }

        HomeJobSupport.idleUntil { home.findViewById<View>(R.id.iv_message) != null }
        val game = home.findViewById<View>(R.id.iv_message)!!
        // On the game tab, the wallet button sharing the message button's parent must be GONE.
        assertEquals(View.GONE, (game.parent as View).findViewById<View>(R.id.iv_wallet)!!.visibility)
        AppStart.tap(game)
        assertNotNull(HomeFeedSupport.startedIntent("com.talmero.pcgo.im.ui.msgcenter.ImMessageCenterActivity"))

        AppStart.tap(tabs.tabItemViews[1])
        // Several views may carry the wallet id, so the test takes the first visible one once the
        // tab switch settles.
        var wallet: View? = null
        HomeJobSupport.idleUntil {
            wallet = allWith(home.window.decorView, R.id.iv_wallet).firstOrNull { it.visibility == View.VISIBLE }
            wallet != null
        }
        AppStart.tap(wallet!!)
        assertNotNull(HomeFeedSupport.startedIntent("com.talmero.pcgo.user.ui.WalletActivity"))
    }

    /**
     * Passing id 0 makes allWith return every view, which is then narrowed to visible TextViews
     * with text.
     */
    private fun texts(v: View): List<TextView> = allWith(v, 0).filterIsInstance<TextView>()
        .filter { it.visibility == View.VISIBLE && !it.text.isNullOrEmpty() }

    /** The views in [v] with the id [id] (every view for 0). */
    private fun allWith(v: View, id: Int): List<View> =
        (if (id == 0 || v.id == id) listOf(v) else emptyList()) +
            if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { allWith(v.getChildAt(it), id) } else emptyList()
}
