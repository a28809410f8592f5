package com.talmero.pcgo.user.me

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import com.talmero.pcgo.StartRunner
import com.talmero.pcgo.home.HomeActivity
import com.talmero.pcgo.user.me.compose.MeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * U18: HomeActivity started on tab "me" asks UserService for the Me fragment and shows it: a
 * MeFragment whose whole page is one ComposeView.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class MeTabTest {

    @Test
    fun meTabShowsMeFragment() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
            .putExtra("tab", "me")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val me = activity.supportFragmentManager.findFragmentByTag("me")
        assertTrue("me tab fragment: $me", me is MeFragment)
        assertTrue(me!!.isAdded && !me.isHidden)
        assertTrue(me.view is ComposeView)
    }
}
