/*
 * Drives a room enter, a chair sit and a chair leave end to end against StandInServer, which
 * answers each call from JSON files written under a temporary data folder. setUp brings the Mars
 * long link up through Robolectric's bind shadow, registers the app, user and room modules, adds
 * reflection proxies for services from other modules, and registers the test with AppLogger so its
 * @Subscribe methods receive posted events. The test then acts through RoomService2 and polls with
 * waitFor until those events or the room session show the expected state.
 */
package app.room.seat

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.config3.AppLogger
import app.mars.service.MarsServiceProxy
import app.report.ReportHub
import app.room.model.RoomJoinSuccessEvent
import app.user.ctrl.UserService2
import app.user.ctrl.UserSession
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.service.ServiceHub
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.app.AppInit
import com.talmero.pcgo.user.UserModuleInit
import com.talmero.room.RoomInit
import com.talmero.room.api.session.RoomTicket
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import game.session.GameJoinService
import game.session.GameService
import game.session.GameSession
import giftapi.GiftAvailabilityService
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import pelbevio.nano.RoomExt
import room.RoomService2
import roomevent.OperateListener
import standin.server.StandInServer
import user.model.UserBaseInfo
import java.io.File
import java.lang.reflect.Proxy

/**
 * After entering a room, sitting through the room's chair ctrl (as the enter flow's
 * auto-sit step does) sends SitChair; the answer's chair is written into the session's chairs by
 * ChairManager, the user counts as on a chair and the chair views get an update event. A chair-leave
 * broadcast then empties the chair again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChairManagerSitTest {
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * Only the size matters: the list turns non-empty on the first join event, and that ends the
     * wait after enterRoom.
     */
    private val joined = ArrayList<Int>()
    /**
     * Holds the chair ids of OperateListener updates in arrival order; the test clears it before
     * the leave broadcast so that the second wait sees only the new update.
     */
    private val updatedChairs = ArrayList<Int>()

    @Subscribe
    fun onJoin(event: RoomJoinSuccessEvent) {
        joined.add(0)
    }

    @Subscribe
    fun onChairUpdate(event: OperateListener) {
        updatedChairs.add(event.chairId)
    }

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        BaseApp.gContext = app
        val data = tmp.newFolder("server")
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        // EnterRoom.json gives room 777 three chairs: chair 0 held by player 5, chairs 1 and 2
        // empty; the last check of the test relies on chair 0 keeping player 5.
        File(data, "room.RoomExtObj").mkdirs()
        File(data, "room.RoomExtObj/EnterRoom.json").writeText(
            "{\"roomId\": 777, \"name\": \"Party night\", \"master\": {\"id\": 5, \"name\": \"Owner\"}," +
                " \"chairs\": [{\"id\": 0, \"player\": {\"id\": 5, \"name\": \"Owner\"}}, {\"id\": 1}, {\"id\": 2}]}")
        // SitChair answers with RoomExt.ChairSitRes: the name does not follow the call's, so it is named.
        File(data, "room.RoomExtObj/SitChair.json").writeText(
            "{\"@class\": \"pelbevio.nano.RoomExt.ChairSitRes\", \"chair\": {\"id\": 1, \"player\": {\"id\": 42, \"name\": \"Me\"}}}")
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        // The profile goes into the intent as the "profile" extra, so it must be set first;
        // registering the created service's binder for this component lets the app's bindService
        // receive it.
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val service = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MarsServiceNative::class.java), service.onBind(intent))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        // Modules register and calls go out only after the long link reports isConnected and state
        // 1.
        waitFor { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)
        AppInit().registerServices()
        UserModuleInit().registerServices()
        RoomInit().registerServices()
        // These proxies answer every method with false, 0, 0L or null, so room code that reaches
        // them gets neutral values.
        registerProxy(GiftAvailabilityService::class.java)
        registerProxy(ReportHub::class.java)
        registerProxy(GameJoinService::class.java)
        val me = UserBaseInfo().apply { userId = 42L; nickname = "Me" }
        // The session answers getUserInfo with user 42 and null for every other method; 42 is the
        // id passed to sitChair and the player in the SitChair answer.
        val session = Proxy.newProxyInstance(UserSession::class.java.classLoader, arrayOf(UserSession::class.java)) { _, m, _ ->
            if (m.name == "getUserInfo") me else null
        }
        // Not put in the hub: it is reached only through GameService, whose methods ending in
        // GameSession return it.
        val liveGame = registerProxy(GameSession::class.java, register = false)
        registerProxy(GameService::class.java) { name -> if (name.endsWith("GameSession")) liveGame else null }
        registerProxy(UserService2::class.java) { name -> if (name == "getUserSession") session else null }
        // From here on, posted RoomJoinSuccessEvent and OperateListener events reach this instance
        // until tearDown unregisters it.
        AppLogger.registerSafely(this)
    }

    @After
    fun tearDown() {
        AppLogger.unregisterSafely(this)
    }

    @Test
    fun sitChairFillsSessionChairAndLeaveBroadcastEmptiesIt() {
        val roomService = ServiceManager.getService(RoomService2::class.java)
        // The EnterRoom request is answered from EnterRoom.json; the join event then fills joined.
        roomService.getRoomBasicMgr().enterRoom(RoomTicket().apply { setRoomId(777L) })
        waitFor { joined.isNotEmpty() }
        val chairs = roomService.getRoomSession().getChairsInfo()
        assertEquals(3, chairs.getChairCount())
        assertFalse(roomService.getRoomSession().getMyRoomerInfo().isOnChair())

        // Sends SitChair for user 42 on chair 1; ChairManager writes the answer's chair into the
        // session's chairs, which the wait polls.
        roomService.getRoomBasicMgr().getChairCtrl().sitChair(42L, 1)
        waitFor { chairs.getChair(1)?.getChair()?.player != null }
        // Decodes the last SitChair request the server received, to check that the target and
        // chair ids went out as passed.
        val sent = StandInServer.get().last("room.RoomExtObj", "SitChair").decode(RoomExt.ChairSitReq::class.java)
        assertEquals(42L, sent.targetId)
        assertEquals(1L, sent.chairId)
        assertEquals(42L, chairs.getChair(1)!!.getChair().player.id)
        assertEquals(1, chairs.findPlayerChairIndex(42L))
        assertTrue(roomService.getRoomSession().getMyRoomerInfo().isOnChair())
        waitFor { updatedChairs.contains(1) }

        // The server's chair-leave push, as the push pipeline posts it.
        updatedChairs.clear()
        // A leave for chair 1 and player 42 makes ChairManager clear chair 1's player and post
        // another update for chair 1.
        AppLogger.postCallback(RoomExt.BroadcastChairLeave().apply { chairId = 1; playerId = 42L })
        waitFor { updatedChairs.contains(1) }
        assertNull(chairs.getChair(1)!!.getChair().player)
        assertFalse(roomService.getRoomSession().getMyRoomerInfo().isOnChair())
        assertEquals(5L, chairs.getChair(0)!!.getChair().player.id)
    }

    /** Puts a stand-in for a service of another module that this test does not build. */
    private fun <T> registerProxy(api: Class<T>, register: Boolean = true, answer: (String) -> Any? = { null }): Any {
        // Each call first asks answer with the method name; a null answer falls back to the return
        // type's default, because a proxy that returns null for a primitive return type throws
        // NullPointerException.
        val proxy = Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, m, _ ->
            answer(m.name) ?: when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        }
        if (register) {
            val hub = ServiceHub.getInstance()
            // ServiceHub keeps services in its private mServices map by name; the proxy goes in
            // under "test." plus the interface name (for GameService,
            // "test.game.session.GameService"), and register then maps the interface to that key.
            val services = ServiceHub::class.java.getDeclaredField("mServices").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            (services.get(hub) as MutableMap<String, Any>)["test." + api.name] = proxy
            hub.register(api, "test." + api.name)
        }
        return proxy
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls for up to 10000 ms, idling the main looper and sleeping 10 ms between checks; the
        // final assert fails with "timed out" if the condition never held.
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
