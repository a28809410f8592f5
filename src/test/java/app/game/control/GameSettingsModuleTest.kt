package app.game.control

import com.talmero.AppStart
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File

/**
 * G16: the communities recommended after leaving a game come from ListExitGameRecommendV2 and
 * replace the module's list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameSettingsModuleTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun setUp() {
        val data = tmp.newFolder("server")
        File(data, "web.WebExtObj").mkdirs()
        File(data, "web.WebExtObj/ListExitGameRecommendV2.json").writeText("{\"list\": [{}, {}, {}]}")
        File(data, "userstatus.UserStatusExtObj").mkdirs()
        File(data, "userstatus.UserStatusExtObj/Login.json").writeText("{\"accountId\": 42}")
        // A returning user (the stored login token): the start opens the long link and logs in.
        AppStart.toHome(data)
        waitFor { ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId == 42L }
    }

    @Test
    fun recommendReplyReplacesTheList() {
        val module = GameSettingsModule()
        assertEquals(0, module.getCommunityNodes().size)
        GameSettingsModule.QueryExitRecommendCallback(
            WebExt.ListExitGameRecommendV2Req().apply { gameId = 42 }, module
        ).execute()
        waitFor { module.getCommunityNodes().isNotEmpty() }
        assertEquals(3, module.getCommunityNodes().size)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
