package com.talmero.pcgo.common.deeprouter

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.navigation.RouterHelper
import com.talmero.AppStart
import com.talmero.pcgo.StartRunner
import com.talmero.pcgo.home.HomeActivity
import com.talmero.pcgo.home.search.SearchActivity
import com.talmero.pcgo.user.login.UserLoginActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A user who has not logged in reaches the home screen and opens links in the app: a web page needs
 * a login, so the route gate sends the user to the login screen instead; the search page is on the gate's
 * list of pages open without a login and opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class RouteLoginGateFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun gatedLinkGoesToLoginAndAnOpenOnePasses() {
        val home = AppStart.toHome(tmp.newFolder("server"))
        assertTrue(home.toString(), home is HomeActivity)
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        while (shadowOf(app).nextStartedActivity != null) continue

        RouterHelper.toDeeplink("https://games.example/event?id=3", null)
        val gated = next(app)
        assertTrue(gated.toString(), gated.component?.className == UserLoginActivity::class.java.name)

        RouterHelper.toDeeplink("pcgo://app?dyaction=search", null)
        val open = next(app)
        assertTrue(open.toString(), open.component?.className == SearchActivity::class.java.name)
    }

    private fun next(app: Application): Intent {
        var started: Intent? = null
        val end = System.currentTimeMillis() + 15000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            started = shadowOf(app).nextStartedActivity
        }
        return started ?: throw AssertionError("nothing started")
    }
}
