/*
 * Starts logged in with a GetDynConfig answer holding the first URL and waits until the config has
 * it. It then swaps the answer for the second URL, pushes the config message and advances the main
 * looper's clock until the value changes. The answer is swapped before the push, so the new
 * request finds the new file.
 */
package app

import android.os.Looper
import app.config.AppComponent
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.UserExt
import standin.server.StandInServer
import java.time.Duration

/**
 * The dynamic config is asked at a logged-in start and asked again when the server's config push
 * (700003) comes (after its random wait of up to 10 s): the new answer replaces the old value.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class DyConfigPushFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun configPushAsksForTheConfigAgain() {
        val data = tmp.newFolder("server")
        // Writes the GetDynConfig answer for the given URL. Inside the raw string, ${'$'} yields a
        // literal $ for the nested class name WebExt$DynConfigGetRes.
        val answer = { url: String ->
            UserJobs.answer(data, "web.WebExtObj", "GetDynConfig",
                """{"@class": "pelbevio.nano.WebExt${'$'}DynConfigGetRes", "mapStrings": [{"key": "task_page_url", "value": "$url"}]}""")
        }
        answer("https://tasks.example/a")
        UserJobs.toHomeLoggedIn(data)
        val config = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl
        UserJobs.waitFor { config.getConfigString("task_page_url", "") == "https://tasks.example/a" }

        answer("https://tasks.example/b")
        // The push body is empty JSON, so only the arrival of the push itself leads to the new
        // request.
        StandInServer.get().push(700003, UserExt.YoungModel::class.java, "{}")
        // 15 s of wall time bound the loop, while each idleFor moves the looper's clock by 500 ms.
        // Twenty steps cover the full 10 s wait, so a wait of 7 s ends at step 14.
        val end = System.currentTimeMillis() + 15000
        while (config.getConfigString("task_page_url", "") != "https://tasks.example/b" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        assertEquals("https://tasks.example/b", config.getConfigString("task_page_url", ""))
    }
}
