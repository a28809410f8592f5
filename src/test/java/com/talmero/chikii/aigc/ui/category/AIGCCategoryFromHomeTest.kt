package com.talmero.chikii.aigc.ui.category

import android.app.Activity
import android.content.Intent
import android.os.Looper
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
 * A01: a user who logged in before reaches the home screen; its start-up dialog chain asks the
 * server for the AI recommendation popup (open), whose characters button opens the AI character
 * category page; the page shows the category and its characters as the server gives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class AIGCCategoryFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun recommendationPopupOpensTheCategoryPage() {
        val data = tmp.newFolder("server")
        write(data, "userstatus.UserStatusExtObj/CheckLoginStatus.json", "{\"isOnline\": true}")
        write(data, "userstatus.UserStatusExtObj/Login.json", "{\"accountId\": 42}")
        write(data, "chatAgent.ChatAgentExtObj/ChatAgentRecommendedPop.json", "{\"isOpen\": true}")
        write(data, "chatAgent.ChatAgentExtObj/ChatAgentGetCategory.json",
            "{\"category\": {\"categoryId\": 3, \"categoryName\": \"Heroes\", \"characters\": [{\"id\": 8, \"name\": \"Ada\"}]}}")
        val home = AppStart.toHome(data) as FragmentActivity
        val user = ServiceManager.getService(UserService2::class.java).userSession
        waitFor { user.userInfo.userId == 42L }

        home.onWindowFocusChanged(true)
        fun popup() = home.supportFragmentManager.fragments.filterIsInstance<AIGCRecommendDialogFragment>().firstOrNull()
        waitFor { popup()?.dialog?.isShowing == true }
        assertTrue(StandInServer.get().last("chatAgent.ChatAgentExtObj", "ChatAgentRecommendedPop") != null)
        val buttons = (popup()!!.view as android.view.ViewGroup)
        (buttons.getChildAt(1) as Button).performClick()

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var started: Intent? = null
        waitFor {
            started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == AIGCCategoryActivity::class.java.name } ?: started
            started != null
        }
        val page: Activity = Robolectric.buildActivity(AIGCCategoryActivity::class.java, started).setup().get()
        waitFor { AppStart.texts(page.window.decorView).containsAll(listOf("Heroes", "Ada")) }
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
