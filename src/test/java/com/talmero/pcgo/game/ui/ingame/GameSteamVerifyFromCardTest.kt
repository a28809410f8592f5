package com.talmero.pcgo.game.ui.ingame

import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.service.GameModuleService
import game.session.GameJoinService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * Steam login check: game 7's node needs a Steam account and the config gives the
 * Steam login page (user_steam_login_url); a user not yet verified is asked to verify when
 * playing from the card, and turning it down ends the join before the queue checks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameSteamVerifyFromCardTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun unverifiedUserIsAskedAndCancelEndsTheJoin() {
        val data = tmp.newFolder("server")
        PlayScreenStart.write(data, "web.WebExtObj/GetDynConfig.json", "{\"@class\": \"pelbevio.nano.WebExt${'$'}DynConfigGetRes\"," +
            " \"mapStrings\": [{\"key\": \"user_steam_login_url\", \"value\": \"https://steam.example/login\"}]}")
        val home = PlayScreenStart.toJoinChecks(data) {
            PlayScreenStart.write(data, "web.WebExtObj/GetGameCloudGameNode.json",
                "{\"gameNodeList\": [{\"cloudGameId\": 7, \"cloudGameName\": \"Racer\", \"needSteamAccount\": true}]}")
        }
        val ask = PlayScreenStart.waitForDialog(home, "SteamLoginVerify") as NormalAlertDialogFragment
        AppStart.tap(ask.cancelButton)
        PlayScreenStart.idle(2000)
        assertFalse((ServiceManager.getService(GameJoinService::class.java) as GameModuleService).isGameJoining())
        assertEquals(null, StandInServer.get().last("web.WebExtObj", "ClickToQueueCheckInfo"))
    }
}
