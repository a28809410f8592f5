package com.talmero.pcgo.game.ui.ingame

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import com.talmero.pcgo.home.search.SearchActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Small game while queued: when the server's queue check names a small game (its link)
 * and a guide time (2 s, within the 4 s of the VIP guide), a user queued from the game card gets
 * the small-game offer that long after queueing; its play button opens the game's link (here the
 * search page).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameSmallGameGuideFromQueueTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun queuedUserIsOfferedTheSmallGame() {
        val home = PlayScreenStart.toQueue(tmp.newFolder("server"), "{\"userTypeIsOk\": 1, \"isRecvNewbieSpeedCard\": true," +
            " \"userGoldIsEnough\": 1, \"gameGuideTime\": 2, \"memberGuideTime\": 4, \"gameLink\": \"pcgo://app?dyaction=search\"}")
        val offer = PlayScreenStart.waitForDialog(home, "GameStepSmallGameDialog").requireView()
        AppStart.tap(offer.findViewById<View>(R.id.tv_play_game)!!)

        val app = ApplicationProvider.getApplicationContext<Application>()
        var opened: String? = null
        PlayScreenStart.waitFor("small game link") {
            opened = shadowOf(app).nextStartedActivity?.component?.className ?: opened
            opened == SearchActivity::class.java.name
        }
    }
}
