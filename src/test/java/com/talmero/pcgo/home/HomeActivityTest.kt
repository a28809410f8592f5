package com.talmero.pcgo.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.talmero.pcgo.StartRunner

/**
 * HomeActivity started with tab "store" builds its five bottom tabs, selects the store tab
 * and shows that tab's home frame (page type 2). Reached by class name, so the test is skipped while
 * the build still leaves HomeActivity out. The app runs as the start runs it (its content providers,
 * then the Application that registers the services the screen asks for).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class HomeActivityTest {

    @Test
    fun startsOnTheRequestedTabWithItsHomeFrame() {
        val home = classOrNull("com.talmero.pcgo.home.HomeActivity")
        assumeTrue("HomeActivity is not in the build yet", home != null)
        @Suppress("UNCHECKED_CAST")
        val intent = Intent(ApplicationProvider.getApplicationContext(), home as Class<Activity>)
            .putExtra("tab", "store")
        val activity = Robolectric.buildActivity(home, intent).setup().get() as FragmentActivity
        shadowOf(Looper.getMainLooper()).idle()

        val tabView = activity.findViewById<View>(R.id.tabLayout)
        assertNotNull(tabView)
        assertEquals(5, tabView.javaClass.getMethod("getTabSize").invoke(tabView))

        val frame = activity.supportFragmentManager.findFragmentByTag("store")
        assertEquals("com.talmero.pcgo.home.ui.main.HomeFrameFragment", frame?.javaClass?.name)
        assertTrue(frame!!.isAdded && !frame.isHidden)
        assertEquals(2, frame.requireArguments().getInt("home_page_type"))
    }

    private fun classOrNull(name: String): Class<*>? =
        try { Class.forName(name) } catch (e: ClassNotFoundException) { null }
}
