package com.talmero.pcgo.game.ui.guide.archiveguide

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import ads.AdModule
import app.config3.AppInfo
import app.config3.AppLogger
import app.mars.service.MarsServiceProxy
import app.report.ReportHub
import app.user.ctrl.UserService2
import app.user.ctrl.UserSession
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.service.ServiceHub
import com.talmero.pcgo.app.AppInit
import com.talmero.pcgo.game.GameInit
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import gameevent.GameRunEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.ArchiveExt
import standin.server.StandInServer
import storage.KeyValueStore
import user.model.UserBaseInfo
import java.io.File
import java.lang.reflect.Proxy

/**
 * The archive guide bar of the play screen: when the game runs it lists the user's saves, and a
 * new shared folder (type 2) in the server's answer slides the guide in, once per folder id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w820dp-h400dp-land")
class ArchiveGuideViewTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun newSharedFolderShowsGuideOnce() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        BaseApp.gContext = app
        val data = tmp.newFolder("server")
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        File(data, "archive.ArchiveExtObj").mkdirs()
        File(data, "archive.ArchiveExtObj/GetArchiveList.json").writeText(
            "{\"archiveFolderList\": [{\"folderId\": 12, \"folderType\": 2, \"isNewShare\": true}]}")
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val service = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MarsServiceNative::class.java), service.onBind(intent))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        waitFor { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)
        AppInit().registerServices()
        GameInit().registerServices()
        registerProxy(ReportHub::class.java)
        registerProxy(AdModule::class.java)
        val me = UserBaseInfo().apply { userId = 42L }
        val session = Proxy.newProxyInstance(UserSession::class.java.classLoader, arrayOf(UserSession::class.java)) { _, m, _ ->
            if (m.name == "getUserInfo") me else null
        }
        registerProxy(UserService2::class.java) { name -> if (name == "getUserSession") session else null }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val guide = ArchiveGuideView(activity, null)
        activity.setContentView(guide)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, guide.visibility)

        AppLogger.postCallback(GameRunEvent())
        waitFor { guide.visibility == View.VISIBLE }
        val req = StandInServer.get().last("archive.ArchiveExtObj", "GetArchiveList").decode(ArchiveExt.GetArchiveListReq::class.java)
        assertEquals(42L, req.userId)
        assertEquals("_12", KeyValueStore.getInstance(app).getString("hasNewShareArchive", ""))
    }

    private fun <T> registerProxy(api: Class<T>, answer: (String) -> Any? = { null }) {
        val proxy = deepProxy(api, answer)
        val hub = ServiceHub.getInstance()
        val services = ServiceHub::class.java.getDeclaredField("mServices").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (services.get(hub) as MutableMap<String, Any>)["test." + api.name] = proxy
        hub.register(api, "test." + api.name)
    }

    private fun deepProxy(api: Class<*>, answer: (String) -> Any? = { null }): Any =
        Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, m, _ ->
            answer(m.name) ?: when {
                m.returnType == java.lang.Boolean.TYPE -> false
                m.returnType == Integer.TYPE -> 0
                m.returnType == java.lang.Long.TYPE -> 0L
                m.returnType == String::class.java -> ""
                m.returnType.isInterface -> deepProxy(m.returnType)
                else -> null
            }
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
