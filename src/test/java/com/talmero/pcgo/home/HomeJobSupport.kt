package com.talmero.pcgo.home

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import user.model.UserLoginCache
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.io.File
import java.net.InetAddress
import java.time.Duration

/** What the home and posts job tests share: the stand-in server's answers, waiting, the next screen. */
object HomeJobSupport {
    /**
     * Writes each answer ("<servant>/<function>" to its JSON) into [dir], hands [dir] to the server
     * and joins the app to it as a run does (README): the Mars profile with the server's HTTP port,
     * the Mars service binding, the long link started and authed, and a stored login token (a user who
 * signed in before).
     */
    fun serve(dir: File, vararg answers: Pair<String, String>) {
        // The game node ping's answer handler throws on a success (a cloud-game fault, not of these
        // jobs): the server declines it, as when no nodes are there.
        val all = listOf(
            "node.NodeExtObj/GetRenvoDexNode" to """{"@ret": 1, "@desc": "no nodes"}""",
            // the same for the player's game status after login (an empty answer throws there)
            "node.NodeExtObj/GetPlayerStatus" to """{"@ret": 1, "@desc": "no game"}""",
            // the signed-in user's record, asked for after the login
            "user.UserExtObj/GetPlayer" to """{"@class": "pelbevio.nano.UserExt${'$'}PlayerRes", "player": {"id": 2201, "nickname": "Tester"}}"""
        ) + answers
        all.forEach { (call, json) -> File(dir, "$call.json").apply { parentFile!!.mkdirs() }.writeText(json) }
        StandInServer.get().setDataDir(dir)
        StandInServer.get().clearReceived()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val profile = DefaultMarsProfile()
        profile.setShortLinkHost(InetAddress.getLoopbackAddress().hostName)
        profile.setShortLinkPort(StandInServer.get().startHttp(0))
        MarsProfileHelper.setProfile(profile)
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val binder = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), binder)
        ConnectManagerImpl.getInstance().start(app)
        ConnectManagerImpl.getInstance().setForeground(true)
        // a signed-in user: the token a login stored
        UserLoginCache().token = "tok-22"
    }

    /** Runs the main looper until [done] holds or 5 s pass; returns [done]'s last answer. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The texts that [v] shows (views and Compose nodes), after letting a few frames draw. */
    fun texts(v: View): List<String> {
        // a drawn frame lays out what Compose changed since (as StartRunner's screenshot does)
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            v.draw(Canvas(Bitmap.createBitmap(maxOf(v.width, 1), maxOf(v.height, 1), Bitmap.Config.ARGB_8888)))
        }
        return collect(v)
    }

    private fun collect(v: View): List<String> {
        val out = ArrayList<String>()
        if (v.visibility != View.VISIBLE) return out
        if (v is ViewRootForTest) {
            v.semanticsOwner.getAllSemanticsNodes(false).forEach { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().forEach { out += it.text }
            }
        }
        if (v is TextView && !v.text.isNullOrEmpty()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) out += collect(v.getChildAt(i))
        return out
    }

    /** Sets up the activity that the app asked to start last (a route, a tap), as the start does. */
    fun <T : Activity> started(cls: Class<T>): T {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var intent: Intent? = null
        idleUntil {
            var next = shadowOf(app).nextStartedActivity
            while (next != null && next.component?.className != cls.name) next = shadowOf(app).nextStartedActivity
            intent = next
            next != null
        }
        return Robolectric.buildActivity(cls, intent!!).setup().get()
    }
}
