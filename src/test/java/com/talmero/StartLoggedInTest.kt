/*
 * Starts the app as a user with a stored login and checks the login and the home feed end to end.
 * The test writes the server's answers as JSON files under a temporary folder, then
 * AppStart.toHome follows the launched activities to the last one. It waits until the session
 * holds the server's account id and a feed card is shown. It then checks that the Login request
 * StandInServer received carried the stored token and that the feed's title and cards are on
 * screen.
 */
package com.talmero

import android.os.Looper
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.google.gson.Gson
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.UserStatusExt
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * The start of a user who logged in before (a stored login token): from the launcher the app opens
 * its long link, logs in with the token, takes the server's user id, and the home tab shows the
 * server's feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class StartLoggedInTest {
    /**
     * Gives each test a new folder for the server data and deletes it afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun storedTokenLogsInAndTheHomeTabShowsTheServersFeed() {
        val data = tmp.newFolder("server")
        // 4242 is the user id that waitFor later expects in the session.
        write(data, "userstatus.UserStatusExtObj/Login.json", """{"accountId": 4242}""")
        write(data, "userstatus.UserStatusExtObj/CheckLoginStatus.json", """{"isOnline": true}""")
        write(data, "node.NodeExtObj/GetRenvoDexNode.json", """{"netType": 1}""")
        write(data, "web.WebExtObj/GetNavigationBarV4.json",
            """{"navigationMap": {"1": {"items": [{"id": 7, "name": "Discover", "type": 0}]}}}""")
        // The feed is a nano protobuf message. Its bytes go into the module's "data" field, which
        // Gson writes as a JSON array of numbers.
        val feed = WebExt.CommunityModInfo().apply { list = arrayOf(card(11, "Chess Club"), card(12, "Racing Fans")) }
        val module = mapOf("styleKey" to 34, "instanceId" to 1, "title" to "Communities", "data" to MessageNano.toByteArray(feed))
        write(data, "web.WebExtObj/GetModuleListV4.json", Gson().toJson(mapOf("moduleList" to listOf(module))))

        val home = AppStart.toHome(data)
        val session = ServiceManager.getService(UserService2::class.java).userSession
        // Waits for both the session's user id and the text "Racing Fans", the second card, so
        // that the assertions below run on a finished screen.
        waitFor { session.userInfo.userId == 4242L && "Racing Fans" in AppStart.texts(home.window.decorView) }

        assertEquals("com.talmero.pcgo.home.HomeActivity", home.javaClass.name)
        val login = StandInServer.get().last("userstatus.UserStatusExtObj", "Login")!!
        // The Login request must carry the token that AppStart.LoggedIn stored before the app's
        // onCreate.
        assertEquals(AppStart.TOKEN, login.decode(UserStatusExt.LoginReq::class.java).key)
        assertTrue(AppStart.texts(home.window.decorView).containsAll(listOf("Communities", "Chess Club")))
    }

    private fun card(id: Long, name: String) = WebExt.CommunityModItem().apply { communityId = id; this.name = name }

    private fun write(dir: File, path: String, json: String) {
        File(dir, path).apply { parentFile!!.mkdirs() }.writeText(json)
    }

    private fun waitFor(done: () -> Boolean) {
        // Allows 15 s of wall-clock time.
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The short sleep hands real time to background threads between runs of the main
            // looper.
            Thread.sleep(10)
        }
        // Calls done() once more, so a miss fails with "timed out" instead of passing silently.
        assertTrue("timed out", done())
    }
}
