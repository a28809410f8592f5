package com.talmero.pcgo.home

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/** What the home and posts job tests share: the stand-in server's answers, waiting, the next screen. */
object HomeJobSupport {
    /** Writes each answer ("<servant>/<function>" to its JSON) into [dir] and hands [dir] to the server. */
    fun serve(dir: File, vararg answers: Pair<String, String>) {
        answers.forEach { (call, json) -> File(dir, "$call.json").apply { parentFile!!.mkdirs() }.writeText(json) }
        StandInServer.get().setDataDir(dir)
    }

    /** Runs the main looper until [done] holds or 10 s pass; returns [done]'s last answer. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The texts that [v] shows (views and Compose nodes), after letting a few frames draw. */
    fun texts(v: View): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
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
        var intent = shadowOf(app).nextStartedActivity
        while (intent != null && intent.component?.className != cls.name) intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(cls, intent!!).setup().get()
    }
}
