/*
 * Test helpers that drive the app in Robolectric from the home screen into the AI screens. Each
 * flow first calls write to put JSON answers into the data folder, named "service/Method.json",
 * and fromPopup then hands that folder to AppStart.toHome. Robolectric only records an activity
 * start, so after a tap the caller catches the recorded intent with started and builds the
 * activity from it. Compose controls are found through the semantics trees under the window,
 * through nodes, and tapped by calling their actions. Every step is paced by waitFor, which runs
 * the main looper until its condition holds.
 */
package com.talmero.chikii.aigc.ui.chat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.chikii.aigc.ui.index.AIGCIndexActivity
import com.talmero.pcgo.home.dialog.AIGCRecommendDialogFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * For the AI chat's tests (`@Config(application = AppStart.LoggedIn::class)`): from the program's start, the
 * home screen's AI popup opens the AI chat home, whose character "Bo" opens the AI chat.
 */
object AIGCChatStart {
    /** Home → AI popup → AI chat home → the character "Bo" → the AI chat, whose dialog the server names "d1". */
    fun openChatWithBo(data: File): Activity {
        // The character list answer puts "Bo" (id 9) in category 4, so the chat home has a row to
        // tap.
        write(data, "chatAgent.ChatAgentExtObj/ChatAgentGetCharacterList.json",
            "{\"categories\": [{\"categoryId\": 4, \"categoryName\": \"Mystery\", \"characters\": [{\"id\": 9, \"name\": \"Bo\"}]}]}")
        write(data, "chatAgent.ChatAgentExtObj/ChatAgentGetUserDialogInfo.json",
            "{\"dialogId\": \"d1\", \"characterId\": 9, \"title\": \"Bo\"}")
        val index = fromPopup(data, 0, AIGCIndexActivity::class.java)
        // With merged semantics, a clickable row carries its children's text, so the row itself
        // matches "Bo" and has the OnClick action.
        waitFor { nodes(index).any { it.text().contains("Bo") && it.config.getOrNull(SemanticsActions.OnClick) != null } }
        nodes(index).first { it.text().contains("Bo") && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The tap only records the start, so the chat is built from that recorded intent and keeps
        // its extras.
        val chat = Robolectric.buildActivity(AIGCChatActivity::class.java, started(AIGCChatActivity::class.java.name)).setup().get()
        // The chat is returned only once it has asked for its dialog info, so tests send with
        // dialog "d1" already known.
        waitFor { StandInServer.get().last("chatAgent.ChatAgentExtObj", "ChatAgentGetUserDialogInfo") != null }
        return chat
    }

    /**
     * Home (user 42) → the start chain's AI popup (the server's pop is open) → its [button]'th button → the
     * screen of [cls] that it starts.
     */
    fun <T : Activity> fromPopup(data: File, button: Int, cls: Class<T>): T {
        // Account 42 is the user that the wait below expects the session to hold.
        write(data, "userstatus.UserStatusExtObj/Login.json", "{\"accountId\": 42}")
        write(data, "chatAgent.ChatAgentExtObj/ChatAgentRecommendedPop.json", "{\"isOpen\": true}")
        val home = AppStart.toHome(data) as FragmentActivity
        val user = ServiceManager.getService(UserService2::class.java).userSession
        waitFor { user.userInfo.userId == 42L }
        // Robolectric gives the window no focus by itself, so the home's focus callback is called
        // here before the popup is awaited.
        home.onWindowFocusChanged(true)
        // The popup is looked up again on each call, because its fragment may not have been added
        // yet.
        fun popup() = home.supportFragmentManager.fragments.filterIsInstance<AIGCRecommendDialogFragment>().firstOrNull()
        waitFor { popup()?.dialog?.isShowing == true }
        ((popup()!!.view as ViewGroup).getChildAt(button) as Button).performClick()
        return Robolectric.buildActivity(cls, started(cls.name)).setup().get()
    }

    /** Types [line] into the chat's input and taps the send button beside it. */
    fun send(chat: Activity, line: String) {
        // The chat's history has loaded before the user types: a line typed while it loads goes out as a retry.
        waitFor { !(chat as AIGCChatActivity).viewModel.hasDataState.value.isPending() }
        waitFor { nodes(chat).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        nodes(chat).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(line))
        // Lets 900 ms of main-looper time pass, so work that the text change posted or delayed
        // runs before the send tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        val field = nodes(chat).first { it.config.getOrNull(SemanticsActions.SetText) != null }.boundsInRoot
        nodes(chat).first {
            val b = it.boundsInRoot
            // The send button is the clickable node whose left edge is at or right of the field's
            // right edge (1 px slack) and whose vertical centre lies within the field's height.
            // For example, a field ending at x 300 accepts a button starting at 299.5.
            it.config.getOrNull(SemanticsActions.OnClick) != null && b.left >= field.right - 1 && b.center.y in field.top..field.bottom
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun started(cls: String): Intent {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var started: Intent? = null
        waitFor {
            // Recorded starts of other classes are used up and dropped. A match is kept even if
            // later polls return null.
            started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == cls } ?: started
            started != null
        }
        return started!!
    }

    /**
     * All text entries of the node are joined with spaces. A node with no text gives "".
     */
    fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }

    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(a: Activity): List<SemanticsNode> = roots(a.window.decorView).flatMap {
        // Layout is run first, so the nodes and their bounds reflect any changes still pending.
        it.measureAndLayoutForTest()
        it.semanticsOwner.getAllSemanticsNodes(true)
    }

    /**
     * Walks the view tree depth first and collects every Compose root, including nested ones such
     * as dialogs inside the decor view.
     */
    private fun roots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    fun texts(a: Activity) = AppStart.texts(a.window.decorView)
    fun texts(v: View) = AppStart.texts(v)

    fun write(dir: File, path: String, json: String) {
        // The parent folder is made first. An existing file at the same path is overwritten, so
        // the last write wins.
        File(dir, path).apply { parentFile!!.mkdirs() }.writeText(json)
    }

    /**
     * The condition is called many times, so it must tolerate repeats; started depends on this to
     * poll the recorded starts.
     */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            // Each round advances the main looper by 50 ms of fake time and then sleeps 10 ms of
            // real time, so background threads can post their results. The 15-second deadline
            // counts real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // The condition is checked once more after the loop, so a result that arrives at the
        // deadline still passes.
        assertTrue("timed out", done())
    }
}
