package com.talmero.chikii.aigc.ui.index

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.home.dialog.AIGCRecommendDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * A02: a user who logged in before reaches the home screen, whose start-up dialog chain shows the AI
 * recommendation popup (open); its chat button opens the AI chat home (route /aigc/index/AIGCIndexActivity),
 * which shows the server's character categories and asks for the user's dialogs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class AIGCIndexFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun recommendationPopupOpensTheAIChatHome() {
        val data = tmp.newFolder("server")
        write(data, "userstatus.UserStatusExtObj/CheckLoginStatus.json", "{\"isOnline\": true}")
        write(data, "userstatus.UserStatusExtObj/Login.json", "{\"accountId\": 42}")
        write(data, "chatAgent.ChatAgentExtObj/ChatAgentRecommendedPop.json", "{\"isOpen\": true}")
        write(data, "chatAgent.ChatAgentExtObj/ChatAgentGetCharacterList.json",
            "{\"categories\": [{\"categoryId\": 4, \"categoryName\": \"Mystery\", \"characters\": [{\"id\": 9, \"name\": \"Bo\"}]}]}")
        val home = AppStart.toHome(data) as FragmentActivity
        val user = ServiceManager.getService(UserService2::class.java).userSession
        waitFor { user.userInfo.userId == 42L }

        home.onWindowFocusChanged(true)
        fun popup() = home.supportFragmentManager.fragments.filterIsInstance<AIGCRecommendDialogFragment>().firstOrNull()
        waitFor { popup()?.dialog?.isShowing == true }
        ((popup()!!.view as ViewGroup).getChildAt(0) as Button).performClick()

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var started: Intent? = null
        waitFor {
            started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == AIGCIndexActivity::class.java.name } ?: started
            started != null
        }
        val page = Robolectric.buildActivity(AIGCIndexActivity::class.java, started).setup().get()
        waitFor { AppStart.texts(page.window.decorView).containsAll(listOf("Mystery", "Bo")) }
        assertTrue(StandInServer.get().last("chatAgent.ChatAgentExtObj", "ChatAgentGetUserDialogs") != null)
    }

    private fun write(dir: File, path: String, json: String) {
        File(dir, path).apply { parentFile!!.mkdirs() }.writeText(json)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
