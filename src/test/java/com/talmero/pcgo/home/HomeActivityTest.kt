package com.talmero.pcgo.home

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.talmero.pcgo.home.ui.main.HomeFrameFragment
import com.talmero.pcgo.home.widget.hometab.HomeTabView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * H01: HomeActivity started with tab "store" builds its five bottom tabs, selects the store tab
 * and shows that tab's home frame (page type 2) in its fragment container.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeActivityTest {

    @Test
    fun startsOnTheRequestedTabWithItsHomeFrame() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
            .putExtra("tab", "store")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val tabView = activity.findViewById<HomeTabView>(R.id.tabLayout)
        assertEquals(5, tabView.tabSize)
        assertEquals(1, activity.mTabParams?.tabIndex)

        val frame = activity.supportFragmentManager.findFragmentByTag("store")
        assertTrue("store frame shown: $frame", frame is HomeFrameFragment && frame.isAdded && !frame.isHidden)
        assertEquals(2, frame!!.requireArguments().getInt("home_page_type"))
    }
}
