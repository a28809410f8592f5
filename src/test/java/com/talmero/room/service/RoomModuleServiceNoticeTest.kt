package com.talmero.room.service

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.room3.RoomModuleService
import app.util2.ScreenUtils
import appstate.AppState
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.app.AppInit
import com.talmero.room.RoomInit
import com.talmero.room.widget.RoomAnnouncementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import room.RoomService2

/**
 * The room module service (registered by RoomInit, fetched through ServiceManager) opens the
 * room's announcement editor over the screen in front (as the landscape room settings do after a
 * save); the editor starts from the room's current notice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomModuleServiceNoticeTest {

    @Test
    fun noticeDialogOpensWithTheRoomNotice() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        ScreenUtils.setContextProvider { app }
        AppState.init()
        AppInit().registerServices()
        RoomInit().registerServices()
        ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.setLivingRoomNotice(
            RoomExt.LivingRoomNotice().apply {
                title = "House rules"
                content = "Be kind"
            })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()

        ServiceManager.getService(RoomModuleService::class.java).showNoticeDialog()
        shadowOf(Looper.getMainLooper()).idle()

        // The dialog is shown under a fresh tag each time, so it is looked up by its class.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RoomAnnouncementDialog>().firstOrNull()
        assertTrue(dialog != null)
        val binding = dialog!!.getBinding()!!
        assertEquals("House rules", binding.secondEditTextView.text.toString())
        assertEquals("Be kind", binding.editTextView.text.toString())
        assertEquals("(11/12)", binding.sixthTextView.text.toString())
    }
}
