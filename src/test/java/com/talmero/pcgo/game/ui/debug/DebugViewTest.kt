package com.talmero.pcgo.game.ui.debug

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.config3.AppLogger
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.game.GameInit
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.service.GameSvr
import game.session.GameService
import media.ShowFrameRateEvent
import model.flags.ServerAddrHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.Common
import pelbevio.nano.NodeExt

/**
 * The game debug panel: it shows the game node's address and the stream's stats, and after a line
 * switch (the accelerate line ctrl posts the new server address) the switched address instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugViewTest {

    @Test
    fun panelFollowsStatsAndLineSwitch() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The test application is a plain Application with no startup code, so the context is set
        // in AppInfo and BaseApp.gContext by hand before any service is registered.
        AppInfo.init(app)
        BaseApp.gContext = app
        // After registration ServiceManager must return a GameSvr for GameService, or the cast on
        // the next line fails.
        GameInit().registerServices()
        (ServiceManager.getService(GameService::class.java) as GameSvr).gameSession
            .setNodeInfo(NodeExt.NodeInfo().apply { id = 7L; ip = "10.0.0.1"; port = 5000 })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val panel = DebugView(activity, null)
        activity.setContentView(panel)
        // Runs the panel's pending main-thread work before its child TextView is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val text = panel.findViewById<TextView>(R.id.tv_debug_info_ip)

        // The frame rate "60" should show up as ":60" next to the node's ID, IP and port taken
        // from the session.
        AppLogger.postCallback(ShowFrameRateEvent("60"))
        shadowOf(Looper.getMainLooper()).idle()
        val shown = text.text.toString()
        // The shown text is the failure message, so a failing run prints what the panel really
        // displayed.
        assertTrue(shown, shown.contains("ID:7") && shown.contains("IP:10.0.0.1") && shown.contains("Port:5000") && shown.contains(":60"))

        AppLogger.postCallback(ServerAddrHolder(Common.SvrAddr().apply { ip = "10.0.0.9"; port = 6000 }))
        shadowOf(Looper.getMainLooper()).idle()
        val switched = text.text.toString()
        assertTrue(switched, switched.contains("IP:10.0.0.9") && switched.contains("Port:6000"))
    }
}
