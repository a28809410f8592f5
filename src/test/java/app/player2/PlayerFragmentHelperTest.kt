package app.player2

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.fragment.callback.IFragmentLifecycleListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A live video view registers with PlayerFragmentHelper when it starts playing; the page's player
 * fragment then tells it when the page shows, goes to the background and is destroyed, and a
 * second registration on the same page reuses the one fragment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerFragmentHelperTest {
    @Test
    fun videoViewHearsWhenItsPageStopsAndCloses() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val events = ArrayList<String>()
        val listener = object : IFragmentLifecycleListener {
            override fun onFragmentShow() { events.add("show") }
            override fun onFragmentHide() { events.add("hide") }
            override fun onFragmentDestroy() { events.add("destroy") }
        }
        PlayerFragmentHelper.attachFragmentSafely(controller.get(), listener)
        shadowOf(Looper.getMainLooper()).idle()
        PlayerFragmentHelper.attachFragmentSafely(controller.get(), listener)
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("DEPRECATION")
        assertEquals(1, controller.get().fragmentManager.fragments.size)

        controller.pause().stop()
        controller.destroy()
        assertEquals(listOf("show", "hide", "destroy"), events)
    }
}
