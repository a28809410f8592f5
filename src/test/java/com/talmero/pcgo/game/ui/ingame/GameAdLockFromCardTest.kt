package com.talmero.pcgo.game.ui.ingame

import android.widget.TextView
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Ad lock: a user whose queue check says the user type may not queue (userTypeIsOk 0)
 * gets, after the game card's launch mode, the dialog asking for the server's number of ads
 * (1 of 3 watched); the ad that the user then asks for (the server's reward unit) fails (the ad
 * stand-in has no fill), which lets the join go on to the network check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameAdLockFromCardTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val adLocked = "{\"userTypeIsOk\": 0, \"isRecvNewbieSpeedCard\": true, \"userGoldIsEnough\": 1," +
        " \"currentViewAd\": 1, \"needViewAd\": 3}"

    @Test
    fun watchingAnAdGoesOnToTheNetworkCheck() {
        val data = tmp.newFolder("server")
        PlayScreenStart.write(data, "web.WebExtObj/GetADsConfigV2.json", "{\"configs\": [{\"key\": \"placeIDs\"," +
            " \"list\": [{\"key\": \"reward\", \"val\": \"reward-unit\"}]}]}")
        val home = PlayScreenStart.toJoinChecks(data, adLocked)
        val lock = PlayScreenStart.waitForDialog(home, "GameStepUserStatusDialog").requireView()
        val tips = lock.findViewById<TextView>(R.id.tv_watch_ad_tips)!!
        assertEquals(home.getString(R.string.game_watch_ad_tips, 1, 3), tips.text.toString())

        AppStart.tap(tips)
        PlayScreenStart.waitForDialog(home, "GameNetCheck2DialogFragment")
    }
}
