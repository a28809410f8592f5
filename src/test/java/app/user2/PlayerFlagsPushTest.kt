package app.user2

import app.user.ctrl.UserService2
import app.user.flag.UserFlagUtil
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.AssetsExt
import pelbevio.nano.UserExt
import standin.server.StandInServer

/**
 * A player-flags push (500009) for the signed-in user sets the user's flags (flag bit 1: the
 * game-account saving consent); one for another player leaves them alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PlayerFlagsPushTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun flagsPushSetsOnlyTheUsersOwnFlags() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "GetPlayer", "{\"@class\": \"pelbevio.nano.UserExt\$PlayerRes\", \"player\": {\"id\": 42, \"nickname\": \"Ann\"}}")
        UserJobs.toHomeLoggedIn(data)
        val user = ServiceManager.getService(UserService2::class.java).userSession.userInfo
        // The login's player answer sets the flags too: the pushes come after it.
        UserJobs.waitFor { user.nickname == "Ann" }
        StandInServer.get().push(500009, UserExt.BraodUpdatePlayerFlags::class.java, "{\"playerId\": 42, \"flagVal\": 1}")
        UserJobs.waitFor { user.flags == 1L }
        assertTrue(UserFlagUtil.isUserFlagSet())
        StandInServer.get().push(500009, UserExt.BraodUpdatePlayerFlags::class.java, "{\"playerId\": 7, \"flagVal\": 4}")
        // A money push after it: once its gold is in, the other player's flags push has been handled.
        StandInServer.get().push(1300101, AssetsExt.AssetsMoney::class.java, "{\"gold\": 500}")
        UserJobs.waitFor { user.gold == 500 }
        assertEquals(1L, user.flags)
    }
}
