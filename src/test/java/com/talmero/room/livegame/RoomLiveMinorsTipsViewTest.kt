package com.talmero.room.livegame

import com.talmero.AppStart
import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.app.modules.room.R
import com.talmero.room.RoomInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.RoomService2

/**
 * The adult-content tip over a live room. Confirm marks the tip as shown in the room session
 * of the room service (registered by RoomInit), so RoomActivity.checkMinorsTips does not show it
 * again, and hides the tip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomLiveMinorsTipsViewTest {

    @Test
    fun confirmMarksTipShownAndHidesIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        BaseApp.gContext = app
        RoomInit().registerServices()
        val baseInfo = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo
        baseInfo.setMinorsTipsConfirmed(false)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = RoomLiveMinorsTipsView(activity)
        activity.setContentView(view)
        // The window lays the view out before the user can see its buttons.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(baseInfo.hasShownMinorsTips())

        AppStart.tap(view.findViewById<View>(R.id.confirm_button)!!)

        assertTrue(baseInfo.hasShownMinorsTips())
        assertEquals(View.GONE, view.visibility)
    }
}
