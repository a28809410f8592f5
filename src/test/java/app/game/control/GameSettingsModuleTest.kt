package app.game.control

import com.talmero.AppStart
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.game.ui.ingame.PlayScreenStart
import game.session.GameService
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * Once the user's game runs (game 7 from its card, to the play screen), the game's
 * settings module asks ListExitGameRecommendV2 for the communities to recommend on leaving it, and
 * the server's list replaces the module's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameSettingsModuleTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun recommendReplyReplacesTheList() {
        val data = tmp.newFolder("server")
        PlayScreenStart.write(data, "web.WebExtObj/ListExitGameRecommendV2.json", "{\"list\": [{}, {}, {}]}")
        PlayScreenStart.toPlayScreen(data)
        val module = ServiceManager.getService(GameService::class.java).gameMgr.settings
        PlayScreenStart.waitFor("recommendations") { module.getCommunityNodes().isNotEmpty() }
        assertEquals(3, module.getCommunityNodes().size)
        assertEquals(7, StandInServer.get().last("web.WebExtObj", "ListExitGameRecommendV2")
            .decode(WebExt.ListExitGameRecommendV2Req::class.java).gameId)
    }
}
