package com.talmero.room.home.talk

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.util2.ScreenUtils
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.app.AppInit
import com.talmero.room.RoomInit
import com.talmero.room.api.bean.TalkBean
import com.talmero.room.api.bean.TalkMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import room.RoomService2
import java.time.Duration

/**
 * Room talk panel: a line given to the room's talk ctrl reaches the panel through the talk
 * presenter (event bus, batching, type filter) and shows in its list; a type the panel has no row
 * for is dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomTalkViewTest {

    @Test
    fun talkLineShowsInThePanel() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        ScreenUtils.setContextProvider { app }
        AppInit().registerServices()
        RoomInit().registerServices()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val panel = RoomTalkView(activity)
        activity.setContentView(panel)

        val talkCtrl = ServiceManager.getService(RoomService2::class.java).roomBasicMgr.talkCtrl
        talkCtrl.addMessage(TalkMessage(5L).apply {
            type = 1
            content = "hello room"
            data = TalkBean().apply { name = "Ann" }
        })
        talkCtrl.addMessage(TalkMessage(6L).apply {
            type = 77
            content = "unknown kind"
            data = TalkBean()
        })
        val end = System.currentTimeMillis() + 5000
        // The talk ctrl sends lines in batches 300 ms apart; the panel's presenter hears them off the
        // main thread and hands them over on it.
        while (panel.recordView.adapter.itemCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val shown = panel.recordView.adapter.dataList
        assertEquals(1, shown.size)
        assertEquals("hello room", shown[0].content)
        panel.measure(1080, 1920)
        panel.layout(0, 0, 1080, 1920)
        assertTrue(panel.recyclerView.childCount > 0)
    }
}
