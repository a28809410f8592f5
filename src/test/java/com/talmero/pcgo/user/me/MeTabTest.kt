package com.talmero.pcgo.user.me

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.StartRunner
import com.talmero.pcgo.user.me.compose.MeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The "me" tab that HomeActivity asks UserService for (createMeFragment) is a MeFragment whose
 * whole page is one ComposeView, and it comes up resumed in an activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class MeTabTest {

    @Test
    fun userServiceGivesTheMeFragment() {
        val me = ServiceManager.getService(UserService2::class.java).createMeFragment()
        assertTrue("me tab fragment: $me", me is MeFragment)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, me, "me").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(me.isResumed)
        assertTrue(me.view is ComposeView)
    }
}
