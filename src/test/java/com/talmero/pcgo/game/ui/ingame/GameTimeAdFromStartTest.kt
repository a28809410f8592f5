package com.talmero.pcgo.game.ui.ingame

import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import game.session.GameService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Timed in-game ad: with the dynamic config game_time_ad_config on, a player without VIP
 * who is in the game gets the ad once the configured time has passed (the ad event; nothing in the
 * files shows it), with the configured countdown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameTimeAdFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun nonVipPlayerGetsTheAdAfterTheConfiguredTime() {
        val data = tmp.newFolder("server")
        PlayScreenStart.write(data, "web.WebExtObj/GetDynConfig.json", "{\"@class\": \"pelbevio.nano.WebExt${'$'}DynConfigGetRes\"," +
            " \"mapStrings\": [{\"key\": \"game_time_ad_config\", \"value\": \"{\\\"switch\\\": true, \\\"time\\\": 20000, \\\"countdown\\\": 10}\"}]}")
        PlayScreenStart.toPlayScreen(data)
        val counter = ServiceManager.getService(GameService::class.java).gameMgr.accountInfo
        assertEquals(4, ServiceManager.getService(GameService::class.java).gameMgr.state)
        assertFalse(counter.isRunning())
        PlayScreenStart.waitFor("ad shown") { PlayScreenStart.idle(2000); counter.isRunning() }
        assertEquals(10L, counter.getRemainTime())
    }
}
