package com.talmero.pcgo.game.join

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ads.AdModule
import app.config3.AppInfo
import app.game.entry.GameEntry
import app.mars.service.MarsServiceProxy
import app.report.ReportHub
import app.room3.RoomModuleService
import app.user.ctrl.UserService2
import app.user.ctrl.UserSession
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.service.ServiceHub
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.app.AppInit
import com.talmero.pcgo.game.GameInit
import com.talmero.pcgo.game.service.GameModuleService
import com.talmero.room.api.session.RoomSession
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import game.session.GameJoinService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import pelbevio.nano.NodeExt
import pelbevio.nano.WebExt
import room.RoomService2
import standin.server.StandInServer
import user.model.UserBaseInfo
import java.io.File
import java.lang.reflect.Proxy

/**
 * G4: a join through GameJoinService (GameInit's GameModuleService) runs JoinGameMgr's step chain;
 * which step stops it follows from the game's state and the server's answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JoinGameStepChainTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var data: File

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        BaseApp.gContext = app
        data = tmp.newFolder("server")
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        File(data, "node.NodeExtObj").mkdirs()
        File(data, "web.WebExtObj").mkdirs()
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
        val me = UserBaseInfo().apply { userId = 42L; nickname = "Me" }
        val session = Proxy.newProxyInstance(UserSession::class.java.classLoader, arrayOf(UserSession::class.java)) { _, m, _ ->
            if (m.name == "getUserInfo") me else null
        }
        registerProxy(UserService2::class.java) { name -> if (name == "getUserSession") session else null }
        val roomSession = RoomSession()
        registerProxy(RoomService2::class.java) { name -> if (name == "getRoomSession") roomSession else null }
        registerProxy(RoomModuleService::class.java)
    }

    private fun join(entry: GameEntry): GameModuleService {
        val service = ServiceManager.getService(GameJoinService::class.java) as GameModuleService
        service.joinGame(entry)
        waitFor { !service.isGameJoining() }
        return service
    }

    private fun sent(func: String) =
        StandInServer.get().received().firstOrNull { it.func == func }

    @Test
    fun gameInMaintenanceStopsBeforeAnyServerCheck() {
        join(GameEntry().apply { gameId = 7L; gameStatus = 3; gameMaintainTips = "down" })
        assertNull(sent("CheckCanPlayGame"))
        assertNull(sent("ClickToQueueCheckInfo"))
    }

    @Test
    fun usedUpTrialStopsAtCanPlayCheck() {
        File(data, "node.NodeExtObj/CheckCanPlayGame.json").writeText("{\"isTryPlayTimeNotEnough\": true}")
        join(GameEntry().apply { gameId = 7L; setIsSkipStepLaunchMode(true) })
        assertEquals(7L, sent("CheckCanPlayGame")!!.decode(NodeExt.CheckCanPlayGameReq::class.java).gameId)
        assertNull(sent("ClickToQueueCheckInfo"))
    }

    @Test
    fun missingGoldStopsAtGoldCheck() {
        File(data, "web.WebExtObj/ClickToQueueCheckInfo.json").writeText(
            "{\"userTypeIsOk\": 1, \"isRecvNewbieSpeedCard\": true, \"userGoldIsEnough\": 0}")
        val service = join(GameEntry().apply { gameId = 7L; setIsSkipStepLaunchMode(true) })
        assertFalse(service.isGameJoining())
        assertNotNull(sent("ClickToQueueCheckInfo"))
    }

    /** A stand-in for a service of another module: interface answers are stand-ins too, the rest default. */
    private fun <T> registerProxy(api: Class<T>, answer: (String) -> Any? = { null }): Any {
        val proxy = deepProxy(api, answer)
        val hub = ServiceHub.getInstance()
        val services = ServiceHub::class.java.getDeclaredField("mServices").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (services.get(hub) as MutableMap<String, Any>)["test." + api.name] = proxy
        hub.register(api, "test." + api.name)
        return proxy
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
