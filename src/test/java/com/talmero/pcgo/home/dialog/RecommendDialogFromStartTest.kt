package com.talmero.pcgo.home.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The home screen's start-up chain shows the AI-character popup with the characters that
 * ChatAgentRecommendedPop answered, one a page; tapping a name in the tag row turns the pager to it.
 * The popup's second button pulses without end (an infinite animation): each frame asks for the next at
 * once, so the main looper is never idle; here frames come one a 16 ms step of the clock instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RecommendDialogFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun popupPagesTheAnswersCharacters() {
        val home = HomeJobSupport.toHome(tmp.newFolder("server"),
            "chatAgent.ChatAgentExtObj/ChatAgentRecommendedPop" to """{"isOpen": true, "characters": [
                {"name": "Ada", "text": "Hello there"}, {"name": "Bo", "text": "Shall we talk?"}]}"""
        ) as FragmentActivity
        ShadowChoreographer.setPaused(true)
        home.onWindowFocusChanged(true)
        fun body(): View? = home.supportFragmentManager.fragments
            .filterIsInstance<AIGCRecommendDialogFragment>().firstOrNull()?.view
        assertTrue(frames { body()?.let { AppStart.texts(it).contains("Hello there") } == true })
        assertFalse(AppStart.texts(body()!!).contains("Shall we talk?"))
        assertTrue(HomeJobSupport.click(body()!!, "Bo"))
        assertTrue(frames { AppStart.texts(body()!!).contains("Shall we talk?") })
    }

    /** Steps the clock a frame at a time until [done] holds or 10 s pass. */
    private fun frames(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
        return done()
    }
}
