package app.game.control

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.mars.service.MarsServiceProxy
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
@Config(application = Application::class)
class GameSettingsModuleTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "web.WebExtObj").mkdirs()
        File(data, "web.WebExtObj/ListExitGameRecommendV2.json").writeText("{\"list\": [{}, {}, {}]}")
        StandInServer.get().setDataDir(data)
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val service = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MarsServiceNative::class.java), service.onBind(intent))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        waitFor { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)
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
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
