package com.talmero

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.talmero.pcgo.StartRunner
import connect.MarsProfileHelper
import java.io.File
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import user.model.UserLoginCache

/**
 * The program's start as StartRunner runs it, for the tests of the jobs that a user reaches from it: a test class
 * runs with `@Config(application = StartRunner.HostedApplication::class)` (the manifest's Application with the
 * host's part), gives the stand-in server its data, then calls [toHome] and goes on from the screen reached.
 */
object AppStart {
    /** Launches the launcher activity and each activity that the shown one starts; returns the last one. */
    fun toHome(): Activity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("the manifest names a launcher activity", intent)
        var reached: Activity? = null
        var count = 0
        while (intent != null && count++ < 10) {
            reached = launch(app, intent)
            intent = shadowOf(app).nextStartedActivity
        }
        return reached!!
    }

    /**
     * As [toHome], with the stand-in server answering from [data]: over the long link, and over HTTP on
     * a free port of this machine, to which the app's server setting (the Mars profile) is pointed.
     */
    fun toHome(data: File): Activity {
        StandInServer.get().setDataDir(data)
        // The server keeps a stored login's session: its status check answers online unless the data says
        // otherwise (an offline answer that comes before the long login clears the token).
        val status = File(data, "userstatus.UserStatusExtObj/CheckLoginStatus.json")
        if (ApplicationProvider.getApplicationContext<Application>() is LoggedIn && !status.exists()) {
            status.parentFile!!.mkdirs()
            status.writeText("{\"isOnline\": true}")
        }
        // ...and the logged-in account's player record: the login's player query (GetPlayer) answers
        // the Login answer's account id unless the data has its own.
        val player = File(data, "user.UserExtObj/GetPlayer.json")
        val account = File(data, "userstatus.UserStatusExtObj/Login.json").takeIf { it.exists() }?.readText()
            ?.let { Regex("\"accountId\"\\s*:\\s*(\\d+)").find(it)?.groupValues?.get(1) }
        if (ApplicationProvider.getApplicationContext<Application>() is LoggedIn && !player.exists() && account != null) {
            player.parentFile!!.mkdirs()
            player.writeText("{\"@class\": \"pelbevio.nano.UserExt\$PlayerRes\", \"player\": {\"id\": $account}}")
        }
        (MarsProfileHelper.getProfile() as DefaultMarsProfile).setShortLinkPort(StandInServer.get().startHttp(0))
        return toHome()
    }

    /** The login token that [LoggedIn] stores. */
    const val TOKEN = "token-of-an-earlier-login"

    /**
     * The app of a user who logged in before (`@Config(application = AppStart.LoggedIn::class)`): its
     * stored login token is [TOKEN] when it starts.
     */
    class LoggedIn : StartRunner.HostedApplication() {
        override fun onCreate() {
            UserLoginCache().token = TOKEN
            super.onCreate()
        }
    }

    /** The texts that [v] and the views in it show (Compose texts too). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun texts(v: View): List<String> {
        val out = ArrayList<String>()
        if (v.visibility != View.VISIBLE) return out
        if (v is ViewRootForTest) {
            // Compose lays out changed content when the view draws; here that is done first.
            v.measureAndLayoutForTest()
            v.semanticsOwner.getAllSemanticsNodes(false).forEach { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().forEach { out += it.text }
            }
        }
        if (v is TextView && !v.text.isNullOrEmpty()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) out += texts(v.getChildAt(i))
        return out
    }

    /**
     * Taps [v] as a user does: only a control that a user can see, one that is shown, has a size and shows a word,
     * an image or a background, and says with a word what it does ([hasWord]), is clicked; any other fails the
     * test, naming the control.
     */
    @JvmStatic
    fun tap(v: View): Boolean {
        val name = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("#${v.id}") else v.javaClass.simpleName
        assertTrue("$name is not shown", v.isShown)
        assertTrue("$name has no size (${v.width}x${v.height})", v.width > 0 && v.height > 0)
        assertTrue("$name shows nothing", shows(v))
        assertTrue("$name shows no word", hasWord(v))
        return v.performClick()
    }

    /** Whether [v] shows something: a background, an image, or a word (its own or its views'). */
    fun shows(v: View): Boolean {
        val label = (v as? TextView)?.text?.toString() ?: (if (v is ViewGroup) texts(v).joinToString("") else "")
        return v.background != null || (v is ImageView && v.drawable != null) || label.isNotBlank()
    }

    /**
     * Whether a user can read what control [v] does: it shows a word of its own (a text box: its hint) or holds one,
     * or it has one label beside it in its parent: a shown TextView with a word right after it, or one that is no
     * control itself right before it (when no control without a word comes before that label), or, for labels laid
     * over their controls, as many labels in the parent as controls without a word. A Compose host draws its own
     * controls.
     */
    fun hasWord(v: View): Boolean {
        var p: View? = v
        while (p != null) { if (p is ViewRootForTest || p is AbstractComposeView) return true; p = p.parent as? View }
        // an empty text box shows its hint
        val words = { c: View -> texts(c).any { it.isNotBlank() } || (c is TextView && c.text.isEmpty() && !c.hint.isNullOrBlank()) }
        if (words(v)) return true
        val parent = v.parent as? ViewGroup ?: return false
        val kids = (0 until parent.childCount).map(parent::getChildAt).filter { it.isShown }
        val label = { c: View? -> c is TextView && !c.hasOnClickListeners() && words(c) }
        val wordless = { c: View? -> c != null && c.hasOnClickListeners() && !words(c) }
        val i = kids.indexOf(v)
        // a word right after it (its label, or a control with the same word), or the label right before it that no
        // wordless control before claims
        val next = kids.getOrNull(i + 1)
        if ((next is TextView && words(next)) || (label(kids.getOrNull(i - 1)) && !wordless(kids.getOrNull(i - 2)))) return true
        val labels = kids.count(label)
        return labels > 0 && kids.count(wordless) <= labels
    }

    private fun launch(app: Application, intent: Intent): Activity {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: throw AssertionError("no activity for $intent")
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return activity
    }
}
