package com.talmero.pcgo.user

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.mars.service.MarsServiceProxy
import app.user.ctrl.UserService2
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.R as AppR
import com.talmero.pcgo.home.widget.hometab.HomeTabView
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.server.StandInServer
import java.io.File

/**
 * The start of the user, pay and gift job tests: the stand-in server gets [data]'s answers, the
 * program starts as StartRunner runs it (launcher to home), the long link is bound as the
 * README's "For an app run" says, and the user is signed in (a session token and id).
 */
object UserJobs {
    /**
     * The start of a returning user (the test runs with `@Config(application = AppStart.LoggedIn::class)`):
     * the launcher to the home screen on [data]'s answers, where the stored token's login over the long
     * link gives the user [userId].
     */
    fun toHomeLoggedIn(data: File, userId: Long = 42): Activity {
        if (!File(data, "user.UserExtObj/GetPlayer.json").exists()) {
            answer(data, "user.UserExtObj", "GetPlayer", "{\"@class\": \"pelbevio.nano.UserExt\$PlayerRes\", \"player\": {\"id\": $userId}}")
        }
        // The user centre of the Me tab, which shows its rows once the player is in.
        if (!File(data, "user.UserExtObj/GetUserCenterV2.json").exists()) {
            answer(data, "user.UserExtObj", "GetUserCenterV2", "{\"playerInfo\": {\"player\": {\"id\": $userId}}}")
        }
        answer(data, "userstatus.UserStatusExtObj", "Login", "{\"accountId\": $userId}")
        answer(data, "userstatus.UserStatusExtObj", "CheckLoginStatus", "{\"isOnline\": true}")
        StandInServer.get().clearReceived()
        val home = AppStart.toHome(data)
        val user = ServiceManager.getService(UserService2::class.java).userSession.userInfo
        waitFor { user.userId == userId }
        return home
    }

    /** Taps the home screen's fifth tab, the Me tab; returns the screen's view tree. */
    fun meTab(home: Activity): View {
        AppStart.tap(home.requireViewById<HomeTabView>(AppR.id.tabLayout).tabItemViews[4])
        return home.window.decorView
    }

    /** Opens the Me tab and taps its row or entry that shows [text] (settings, wishlist, recharge...). */
    fun fromMeTab(home: Activity, text: String) {
        val root = meTab(home)
        waitFor { text in texts(root) }
        clickText(root, text)
    }

    /** The start of the gift test, which runs without a stored login: the long link bound and the user set by hand. */
    fun toHomeSignedIn(data: File, userId: Long = 42): Activity {
        // The signed-in player, as pages that query it (GetPlayer) need one.
        if (!File(data, "user.UserExtObj/GetPlayer.json").exists()) {
            answer(data, "user.UserExtObj", "GetPlayer", "{\"@class\": \"pelbevio.nano.UserExt\$PlayerRes\", \"player\": {\"id\": $userId}}")
        }
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        val home = AppStart.toHome()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The long link and, for the calls that go over HTTP, the stand-in server's HTTP port.
        val profile = DefaultMarsProfile()
        profile.setShortLinkHost(java.net.InetAddress.getLoopbackAddress().hostName)
        profile.setShortLinkPort(StandInServer.get().startHttp(0))
        MarsProfileHelper.setProfile(profile)
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val binder = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), binder)
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        waitFor { MarsServiceProxy.getInstance().isConnected() && MarsServiceProxy.getInstance().getState() == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)
        // Signed in as the login leaves the session.
        val session = ServiceManager.getService(UserService2::class.java).userSession
        session.loginInfo.token = "tok"
        session.userInfo.userId = userId
        return home
    }

    /** Writes one answer of the stand-in server: <servant>/<function>.json. */
    fun answer(data: File, servant: String, function: String, json: String) {
        File(data, servant).mkdirs()
        File(data, "$servant/$function.json").writeText(json)
    }

    /** The activity that the app started last, set up (a route's or a click's page). */
    fun <T : Activity> started(cls: Class<T>): T {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var intent: Intent? = null
        val seen = ArrayList<String?>()
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            intent = shadowOf(app).nextStartedActivity
            if (intent != null) seen += intent.component?.className ?: intent.toString()
            if (intent?.component?.className == cls.name) break
            Thread.sleep(10)
        }
        assertTrue("${cls.name} not started; started: $seen", intent?.component?.className == cls.name)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
        if (!done()) throw AssertionError("timed out\n" + whereTheAppStands())
    }

    /** What a wait that timed out reports: the app's last log lines and where each of its threads stands. */
    private fun whereTheAppStands(): String =
        ShadowLog.getLogs().takeLast(40).joinToString("\n", "last log lines:\n") { "${it.tag}: ${it.msg}" } +
            Thread.getAllStackTraces().entries.joinToString("\n", "\nthreads:\n") { (t, frames) ->
                "${t.name} ${t.state} " + frames.take(3).joinToString(" < ")
            }

    /** The texts a view tree shows: its TextViews' and its Compose nodes'. */
    fun texts(v: View): List<String> {
        val out = ArrayList<String>()
        if (v.visibility != View.VISIBLE) return out
        if (v is ViewRootForTest) composeNodes(v).forEach { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().forEach { out += it.text }
        }
        if (v is TextView && !v.text.isNullOrEmpty()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) out += texts(v.getChildAt(i))
        return out
    }

    /** Taps the Compose node of a view tree that shows [text] (its own or its parent's click). */
    fun clickText(v: View, text: String) = click(v) { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    /** Taps the first Compose node of a view tree described as [description] (an icon). */
    fun clickDescribed(v: View, description: String) = click(v) { n ->
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description)
    }

    /** Taps the first Compose node of a view tree that [which] picks (its own or its parent's click). */
    fun click(v: View, which: (SemanticsNode) -> Boolean) {
        val node = composeRoots(v).flatMap { composeNodes(it) }.first(which)
        var n: SemanticsNode? = node
        while (n != null && !n.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)) n = n.parent
        n!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }

    // Compose lays out what changed when it draws, and the host here does not draw: the test lays it out.
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun composeNodes(root: ViewRootForTest): List<SemanticsNode> {
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(false)
    }

    private fun composeRoots(v: View): List<ViewRootForTest> {
        val out = ArrayList<ViewRootForTest>()
        if (v is ViewRootForTest) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) out += composeRoots(v.getChildAt(i))
        return out
    }
}
