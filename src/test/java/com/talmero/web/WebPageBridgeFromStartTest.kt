/*
 * Drives the web page bridge end to end on Robolectric. A login reply file makes the session user
 * 42, and a deep link is routed until the web activity's start intent shows up. That intent is
 * then built into a real activity, and two bridge calls are fed straight into its WebView. Every
 * wait goes through the local waitFor, which pumps the main looper, so each step starts only once
 * the work of the step before has run.
 */
package com.talmero.web

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.navigation.RouterHelper
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.common.web.jsbridge.xweb.XWebViewMainActivity
import jsapi.GameReport
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * From the start, a web link opened in the app (no app action takes it) opens the H5 page
 * (/common/web); the page's bridge sets the native title bar (base API setWebViewTitle) and gets the
 * logged-in player's uid (mini-game API getCurrentPlayerInfo) in its callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class WebPageBridgeFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun pageSetsTheTitleAndGetsThePlayersUid() {
        // The server folder holds one reply file per service folder and method; this Login reply
        // gives accountId 42, which the wait below expects as the session's userId.
        val data = tmp.newFolder("server")
        File(data, "userstatus.UserStatusExtObj").mkdirs()
        File(data, "userstatus.UserStatusExtObj/Login.json").writeText("{\"accountId\": 42}")
        AppStart.toHome(data)
        val user = ServiceManager.getService(UserService2::class.java).userSession
        waitFor { user.userInfo.userId == 42L }

        // The link is one that no app action takes, so routing falls through to the web activity;
        // nothing is launched yet, only a start intent is recorded.
        RouterHelper.toDeeplink("https://games.example/mini?id=3", null)
        val app = ApplicationProvider.getApplicationContext<Application>()
        var started: Intent? = null
        waitFor {
            // Started intents are popped one per poll, so non-matching ones are thrown away, and
            // the elvis keeps an earlier match when a later poll returns null.
            started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == XWebViewMainActivity::class.java.name } ?: started
            started != null
        }
        // Robolectric records the start but does not launch it, so the activity is built from the
        // captured intent to keep its extras.
        val page = Robolectric.buildActivity(XWebViewMainActivity::class.java, started).setup().get()
        waitFor { page.webViewFragment?.getWebView()?.getWebView() != null }
        val webView = page.webViewFragment!!.getWebView()!!.getWebView() as WebView

        GameReport.callNative(webView, "{\"clz\":\"jsBridgeClient\",\"method\":\"setWebViewTitle\",\"args\":{\"title\":\"Mini games\"}}")
        waitFor { AppStart.texts(page.window.decorView).contains("Mini games") }
        GameReport.callNative(webView, "{\"clz\":\"jsBridgeClient\",\"method\":\"getCurrentPlayerInfo\",\"args\":{}}")
        // The bridge answers by evaluating script on the WebView; the shadow keeps only the last
        // script, so the wait checks that it is the getCurrentPlayerInfo reply.
        waitFor { shadowOf(webView).lastEvaluatedJavascript?.contains("getCurrentPlayerInfo") == true }
        val js = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(js, js.contains("uid") && js.contains("42"))
    }

    /**
     * Each loop runs 50 ms of main-looper time and sleeps 10 ms of real time, for up to 15 s of
     * real time; the last check runs once more, so a late success still passes.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
