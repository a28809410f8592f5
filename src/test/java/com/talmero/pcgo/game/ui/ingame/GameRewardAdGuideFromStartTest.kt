package com.talmero.pcgo.game.ui.ingame

import android.view.View
import android.widget.TextView
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/**
 * The play screen asks the server for the in-game reward-ad config and, when the game has
 * run for a reward's duration, slides in the offer; its button shows the rewarded ad, and an ad
 * that does not come (the ads stand-in has no fill) tells so and claims no reward.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameRewardAdGuideFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun rewardOfferShownAfterItsDuration() {
        // The game is played in landscape (the offer shows in landscape only).
        RuntimeEnvironment.setQualifiers("+land")
        val data = tmp.newFolder("server")
        PlayScreenStart.write(data, "node.NodeExtObj/GetGamingAdsRewardsConfig.json", "{\"rewards\": [{\"id\": 11, \"gameDuration\": 1}]}")
        PlayScreenStart.write(data, "node.NodeExtObj/ReceiveGamingAdsReward.json", "{\"gold\": 30}")
        val play = PlayScreenStart.toPlayScreen(data)

        val guide = play.findViewById<View>(R.id.game_reward_ad_guide_view)!!
        assertTrue(StandInServer.get().received().any { it.func == "GetGamingAdsRewardsConfig" })
        PlayScreenStart.waitFor("offer shown") { guide.visibility == View.VISIBLE }
        val get = guide.findViewById<TextView>(R.id.tv_get)!!
        assertEquals(play.getString(R.string.game_reward_ad_guide_get), get.text.toString())

        AppStart.tap(get)
        PlayScreenStart.waitFor("ad failed") { ShadowToast.getTextOfLatestToast()?.toString() == "Reward ad failed" }
        assertTrue(StandInServer.get().received().none { it.func == "ReceiveGamingAdsReward" })
    }
}
