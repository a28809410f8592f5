/*
 * The test answers GetPlayer twice from files in a temporary folder, once before the logged-in
 * start and once with a new nickname before the push. It reads the nickname from the session to
 * tell which answer the app last took.
 */
package app.user2

import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.user.UserJobs
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.UserExt
import standin.server.StandInServer

/**
 * The user-info push (500022) after a returning user's start makes the app ask the server for the
 * player again (GetPlayer), and the session takes the new answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserInfoUpdatePushTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun infoUpdatePushReloadsThePlayer() {
        // The StandInServer reads its canned answers from this folder, and TemporaryFolder deletes
        // it after the test.
        val data = tmp.newFolder("server")
        // Builds a PlayerRes body for player id 42 with the given nickname. The ${'$'} template
        // writes a literal dollar, so the class name reads UserExt$PlayerRes.
        val player = { name: String -> """{"@class": "pelbevio.nano.UserExt${'$'}PlayerRes", "player": {"id": 42, "nickname": "$name"}}""" }
        UserJobs.answer(data, "user.UserExtObj", "GetPlayer", player("Before"))
        UserJobs.toHomeLoggedIn(data)
        // Looks the session up again on each call rather than holding one userInfo, so each wait
        // sees the object the session holds at that moment.
        val user = { ServiceManager.getService(UserService2::class.java).userSession.userInfo }
        UserJobs.waitFor { user().nickname == "Before" }

        // The answer file is replaced before the push is sent, so the GetPlayer that the push
        // causes reads "After".
        UserJobs.answer(data, "user.UserExtObj", "GetPlayer", player("After"))
        // The body is an empty JSON object, so the broadcast carries only its command and type.
        StandInServer.get().push(500022, UserExt.BroadcastUserInfoUpdate::class.java, "{}")
        UserJobs.waitFor { user().nickname == "After" }
    }
}
