package com.talmero.room.service.room

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.config3.AppLogger
import app.mars.service.MarsServiceProxy
import app.room.model.RoomJoinFail
import app.room.model.RoomJoinSuccessEvent
import app.room.model.RoomLeaveEvent
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceHub
import com.dalvenix.core.service.ServiceManager
import giftapi.GiftAvailabilityService
import app.report.ReportHub
import java.lang.reflect.Proxy
import app.user.ctrl.UserService2
import game.session.GameService
import game.session.GameJoinService
import game.session.GameSession
import app.user.ctrl.UserSession
import user.model.UserBaseInfo
import pelbevio.nano.Common
import com.talmero.pcgo.app.AppInit
import com.talmero.pcgo.user.UserModuleInit
import com.talmero.room.RoomInit
import com.talmero.room.api.session.RoomTicket
import connect.ConnectEvents
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import live.LiveService
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import standin.server.StandInServer
import java.io.File

/**
 * Entering a room through the room service (registered by RoomInit, fetched through
 * ServiceManager) sends EnterRoom through the app's pipeline to the stand-in server; the answer
 * fills the room session (base info, owner, voice token), marks the session entered, posts the join
 * event, and the room's audio ctrl joins the room's voice channel (voice engine stand-in). A long link
 * lost while in the room is forgotten on leaving, so it does not count for the next room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomServiceEnterTest {
    /**
     * A fresh server folder for each test, so written answers never leak between runs.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var data: File
    /**
     * These lists are only checked for emptiness; the values added carry no meaning.
     */
    private val joined = ArrayList<Int>()
    private val failed = ArrayList<Int>()
    private val left = ArrayList<Int>()

    companion object {
        // Holds the array the gift proxy receives through setGiftBannerConfig, so the test can
        // check what the room passed on.
        var bannerConfig: Array<Common.GiftBannerConfigMeta>? = null
    }

    @Subscribe
    fun onJoin(event: RoomJoinSuccessEvent) {
        joined.add(0)
    }

    @Subscribe
    fun onLeave(event: RoomLeaveEvent) {
        left.add(0)
    }

    @Subscribe
    fun onJoinFail(event: RoomJoinFail) {
        failed.add(1)
    }

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        BaseApp.gContext = app
        data = tmp.newFolder("server")
        // The server answers from this test's folder, and its received record is cleared, so
        // last() and counts see only this test's requests.
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        // Robolectric does not bind real services. The native service is built with the profile in
        // its intent, and its binder is registered for that component, so binding returns it.
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val service = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MarsServiceNative::class.java), service.onBind(intent))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        // Services register and EnterRoom is sent only once the proxy reports connected and state
        // 1.
        waitFor { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)
        AppInit().registerServices()
        UserModuleInit().registerServices()
        RoomInit().registerServices()
        // The gift proxy records the banner config it is given and answers null elsewhere, which
        // registerProxy turns into zero values for primitives.
        registerProxy(GiftAvailabilityService::class.java) { name, args ->
            if (name == "setGiftBannerConfig") {
                @Suppress("UNCHECKED_CAST")
                bannerConfig = args!![0] as Array<Common.GiftBannerConfigMeta>
            }
            null
        }
        registerProxy(ReportHub::class.java) { _, _ -> null }
        // The user session proxy answers getUserInfo with user 42 named Me and null for any other
        // call.
        val me = UserBaseInfo().apply { userId = 42L; nickname = "Me" }
        val session = Proxy.newProxyInstance(UserSession::class.java.classLoader, arrayOf(UserSession::class.java)) { _, m, _ ->
            if (m.name == "getUserInfo") me else null
        }
        // The game session answers 0L, 0 or false for long, int and boolean return types and null
        // otherwise; GameService returns it from any method whose name ends in GameSession.
        val liveGame = Proxy.newProxyInstance(GameSession::class.java.classLoader, arrayOf(GameSession::class.java)) { _, m, _ ->
            if (m.returnType == java.lang.Long.TYPE) 0L else if (m.returnType == Integer.TYPE) 0 else if (m.returnType == java.lang.Boolean.TYPE) false else null
        }
        registerProxy(GameService::class.java) { name, _ -> if (name.endsWith("GameSession")) liveGame else null }
        registerProxy(GameJoinService::class.java) { _, _ -> null }
        registerProxy(UserService2::class.java) { name, _ -> if (name == "getUserSession") session else null }
        // Registers this instance for its @Subscribe handlers; tearDown unregisters it after each
        // test.
        AppLogger.registerSafely(this)
    }

    @After
    fun tearDown() {
        AppLogger.unregisterSafely(this)
    }

    @Test
    fun enterRoomFillsSessionAndJoinsVoice() {
        File(data, "room.RoomExtObj").mkdirs()
        // The answer carries one banner with combo 3, which is expected both as the session's
        // combo time and in the gift proxy's array.
        File(data, "room.RoomExtObj/EnterRoom.json").writeText(
            "{\"roomId\": 777, \"name\": \"Party night\", \"viewerNum\": 12, \"yunPattern\": 1," +
                " \"liveSdkToken\": \"voice-token\", \"liveAppKey\": \"app-key\"," +
                " \"master\": {\"id\": 5, \"name\": \"Owner\"}, \"giftBannerConfig\": [{\"combo\": 3}]}")
        val roomService = ServiceManager.getService(RoomService2::class.java)
        // Room id 777, enter source 4 and game id 9 must come back unchanged in the EnterRoomReq
        // the server received.
        val ticket = RoomTicket()
        ticket.setRoomId(777L)
        ticket.setEnterFrom(4)
        ticket.setGameId(9L)
        roomService.getRoomBasicMgr().enterRoom(ticket)

        // Waiting on either event lets a failed join end the wait at once and report "join failed"
        // rather than a timeout.
        waitFor { joined.isNotEmpty() || failed.isNotEmpty() }
        assertTrue("join failed", failed.isEmpty())
        val sent = StandInServer.get().last("room.RoomExtObj", "EnterRoom").decode(RoomExt.EnterRoomReq::class.java)
        assertEquals(777L, sent.roomId)
        assertEquals(4, sent.from)
        assertEquals(9L, sent.gameId)

        val session = roomService.getRoomSession()
        assertTrue(session.isEnterRoom())
        assertEquals(777L, session.getRoomBaseInfo().getRoomId())
        assertEquals("Party night", session.getRoomBaseInfo().getRoomName())
        assertEquals(12, session.getRoomBaseInfo().getViewerNum())
        assertEquals(5L, session.getMyRoomerInfo().getRoomOwnerId())
        assertEquals("voice-token", session.getMyRoomerInfo().getToken())
        assertEquals(3, session.getRoomBaseInfo().getComboTime())
        assertEquals(3, bannerConfig!![0].combo)

        val liveRoomCtrl = ServiceManager.getService(LiveService::class.java).liveRoomCtrl
        // The voice join follows the session fill, so it has its own wait, and its session must be
        // for room 777.
        waitFor { liveRoomCtrl?.manager?.isConnected() == true }
        assertEquals(777L, liveRoomCtrl!!.manager.getSession()!!.roomId)

        // The long link drops once while in the room.
        AppLogger.postCallback(ConnectEvents.LongLinkStatusEvent(0))
        // The status-0 event makes checkLongLostConnect true, which this wait confirms before
        // leaving.
        waitFor { session.checkLongLostConnect() }

        // Leaving: the session is reset at once, LeaveRoom reaches the server, the voice channel is left.
        roomService.getRoomBasicMgr().leaveRoom()
        // The voice leave is posted to the main looper; the leave answer may come first.
        waitFor { left.isNotEmpty() && !liveRoomCtrl.manager.isConnected() }
        // Decoding the last LeaveRoom checks that it reached the server as a LeaveRoomReq.
        StandInServer.get().last("room.RoomExtObj", "LeaveRoom").decode(RoomExt.LeaveRoomReq::class.java)
        assertTrue(!session.isEnterRoom())
        assertEquals(0L, roomService.getRoomSession().getRoomBaseInfo().getRoomId())
        // The lost-link flag is cleared on leaving, so the drop does not count for the next room.
        assertFalse(roomService.getRoomSession().checkLongLostConnect())
    }

    /** Puts a stand-in for a service of another module (gift, report) that this test does not build. */
    private fun <T> registerProxy(api: Class<T>, answer: (String, Array<Any?>?) -> Any?) {
        // answer is asked first. A null answer falls back to false, 0 or 0L for boolean, int and
        // long return types, and to null otherwise.
        val proxy = Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, m, args ->
            answer(m.name, args) ?: when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        }
        val hub = ServiceHub.getInstance()
        val services = ServiceHub::class.java.getDeclaredField("mServices").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (services.get(hub) as MutableMap<String, Any>)["test." + api.name] = proxy
        hub.register(api, "test." + api.name)
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls for up to 10 s, idling the main looper and sleeping 10 ms each round so posted
        // work and background answers both get to run. The final check runs after the deadline, so
        // a late success still passes and a miss fails with "timed out".
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
