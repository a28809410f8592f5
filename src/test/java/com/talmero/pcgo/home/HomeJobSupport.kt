package com.talmero.pcgo.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What the home and posts job tests share: the start with the server's answers, waiting, the next screen. */
object HomeJobSupport {
    /** The user id that the server gives the user of [AppStart.LoggedIn]. */
    const val USER_ID = 2201L

    /**
     * Writes each answer ("<servant>/<function>" to its JSON) into [dir] with the user's login and
     * record (the server's GetPlayer answer always holds the player), then starts the program on
     * them ([AppStart.toHome]) and returns the home screen, once a stored login has logged in.
     */
    fun toHome(dir: File, vararg answers: Pair<String, String>): Activity {
        val all = listOf(
            "userstatus.UserStatusExtObj/Login" to """{"accountId": $USER_ID}""",
            "user.UserExtObj/GetPlayer" to """{"player": {"id": $USER_ID, "nickname": "Tester"}}"""
        ) + answers
        all.forEach { (call, json) -> File(dir, "$call.json").apply { parentFile!!.mkdirs() }.writeText(json) }
        val home = AppStart.toHome(dir)
        if (ApplicationProvider.getApplicationContext<Application>() is AppStart.LoggedIn) {
            val session = ServiceManager.getService(UserService2::class.java).userSession
            idleUntil { session.userInfo.userId == USER_ID }
        }
        return home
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

    /** Taps the first view or Compose item in [v] that shows [text], as a user's tap; false if none does. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun click(v: View, text: String): Boolean {
        if (v.visibility != View.VISIBLE) return false
        if (v is ViewRootForTest) {
            v.measureAndLayoutForTest()
            val item = v.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            }
            if (item != null) return item.config[SemanticsActions.OnClick].action?.invoke() == true
        }
        if (v is TextView && v.text?.toString() == text) return AppStart.tap(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) if (click(v.getChildAt(i), text)) return true
        return false
    }
}
