/*
 * Logs in a returning user against StandInServer's data folder and replaces the room module with
 * proxies that record entered rooms. It then joins a four-player multiplayer game. The join opens
 * GameMatchRoomDialogFragment, which asks the server for a party room after its delay. The room id
 * from GetMatchPartyRoom.json must reach RoomModuleService.enterRoom, and the join must end
 * without a can-play check.
 */
package com.talmero.pcgo.game.join

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.game.entry.GameEntry
import app.room.service.RoomServiceApi
import app.room.service.StartRoomCtrl
import app.room3.RoomModuleService
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceHub
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.game.dialog.GameMatchRoomDialogFragment
import com.talmero.pcgo.game.service.GameModuleService
import com.talmero.room.api.session.RoomSession
import game.session.GameJoinService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import room.RoomService2
import standin.server.StandInServer
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/** The match-room step of a join: it matches a party room for a multiplayer game and enters it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class JoinGameMatchRoomStepTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var data: File
    private lateinit var activity: FragmentActivity
    /**
     * Room ids passed to the room module's enterRoom, in call order.
     */
    private val enteredRooms = mutableListOf<Long>()

    @Before
    fun setUp() {
        data = tmp.newFolder("server")
        // The server's record of requests is shared, so clearing it keeps earlier tests' calls out
        // of sent().
        StandInServer.get().clearReceived()
        // Each folder is named after a server object, and a file inside it named after a function
        // holds that function's answer, as Login.json does below.
        File(data, "node.NodeExtObj").mkdirs()
        File(data, "web.WebExtObj").mkdirs()
        File(data, "room.RoomExtObj").mkdirs()
        File(data, "userstatus.UserStatusExtObj").mkdirs()
        File(data, "userstatus.UserStatusExtObj/Login.json").writeText("{\"accountId\": 42}")
        // A returning user (the stored login token): the start opens the long link and logs in.
        activity = AppStart.toHome(data) as FragmentActivity
        // Login is done once the user id equals the accountId 42 from Login.json.
        waitFor { ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId == 42L }
        // The room module stands in here: it records the room that the join enters.
        val roomSession = RoomSession()
        // getStartRoomCtrl returns a real StartRoomCtrl, and other methods of the room API take
        // deepProxy's defaults.
        val basicMgr = deepProxy(RoomServiceApi::class.java) { name -> if (name == "getStartRoomCtrl") StartRoomCtrl() else null }
        registerProxy(RoomService2::class.java) { name ->
            when (name) {
                "getRoomSession" -> roomSession
                "getRoomBasicMgr" -> basicMgr
                else -> null
            }
        }
        registerProxy(RoomModuleService::class.java, called = { name, args ->
            if (name == "enterRoom") (args?.get(0) as? Long)?.let { enteredRooms.add(it) }
        })
    }

    /**
     * Returns the first recorded request for that function, or null if none was sent.
     */
    private fun sent(func: String) =
        StandInServer.get().received().firstOrNull { it.func == func }

    @Test
    fun matchRoomEntersTheMatchedRoom() {
        File(data, "room.RoomExtObj/GetMatchPartyRoom.json").writeText("{\"roomId\": 555}")
        val service = ServiceManager.getService(GameJoinService::class.java) as GameModuleService
        service.joinGame(GameEntry().apply {
            gameId = 7L
            // Skipping launch mode and marking the game multiplayer with four players leads the
            // chain to the match-room step.
            setIsSkipStepLaunchMode(true)
            setIsMultiPlayer(true)
            setPlayerNum(4)
        })
        waitFor { activity.supportFragmentManager.findFragmentByTag("GameMatchRoomDialogFragment") is GameMatchRoomDialogFragment }
        // the dialog waits the configured delay (3 s by default) before it asks for a room
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitFor { enteredRooms.isNotEmpty() }

        // The recorded request body is decoded as GetMatchPartyRoomReq, and its gameId must be the
        // entry's 7.
        assertEquals(7, sent("GetMatchPartyRoom")!!.decode(RoomExt.GetMatchPartyRoomReq::class.java).gameId)
        // Exactly one entry is expected, the 555 from GetMatchPartyRoom.json.
        assertEquals(listOf(555L), enteredRooms)
        // a matched room ends the join: the room's own entry takes over
        assertFalse(service.isGameJoining())
        assertEquals(null, sent("CheckCanPlayGame"))
    }

    /** A stand-in for a service of another module: interface answers are stand-ins too, the rest default. */
    private fun <T> registerProxy(
        api: Class<T>,
        called: (String, Array<out Any?>?) -> Unit = { _, _ -> },
        answer: (String) -> Any? = { null },
    ): Any {
        val proxy = deepProxy(api, called, answer)
        val hub = ServiceHub.getInstance()
        val services = ServiceHub::class.java.getDeclaredField("mServices").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (services.get(hub) as MutableMap<String, Any>)["test." + api.name] = proxy
        hub.register(api, "test." + api.name)
        return proxy
    }

    private fun deepProxy(
        api: Class<*>,
        called: (String, Array<out Any?>?) -> Unit = { _, _ -> },
        answer: (String) -> Any? = { null },
    ): Any =
        Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, m, args ->
            called(m.name, args)
            // A non-null answer wins. Otherwise primitives get false, 0 or 0L, strings get an
            // empty string, interfaces get a fresh nested proxy without the callbacks, and
            // anything else gets null. For example, basicMgr's getStartRoomCtrl gives the real
            // controller, while a call there that returns another interface gives a new proxy
            // whose calls are not recorded.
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
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            // Each round advances the main looper 50 ms and sleeps 10 ms of real time, for at most
            // 20 s; done is checked once more by the assertion.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
