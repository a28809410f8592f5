package user.router

import com.talmero.AppStart
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.login.UserLoginActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pelbevio.nano.UserStatusExt
import standin.server.StandInServer

/**
 * A user kicked out by the server (push 501002, take leave) outside a game hears the
 * kick-out tip and is logged out to the login screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class KickOutPushTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun takeLeavePushLogsOutToTheLoginScreen() {
        val home = UserJobs.toHomeLoggedIn(tmp.newFolder("server"))
        StandInServer.get().push(501002, UserStatusExt.BroadcastTakeLeave::class.java, "{}")
        UserJobs.started(UserLoginActivity::class.java)
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith(home.getString(R.string.user_login_kick_out_tips)))
    }
}
