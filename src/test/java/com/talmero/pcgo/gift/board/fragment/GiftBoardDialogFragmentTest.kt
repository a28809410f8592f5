package com.talmero.pcgo.gift.board.fragment

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.StartRunner
import connect.MarsProfileHelper
import giftapi.GiftAvailabilityService
import giftapi.GiftModuleApi
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.io.File
import java.net.InetAddress

/**
 * The gift module's showGiftPanel opens the gift board in the foreground activity once the gift
 * config (from the server) holds a sendable gift.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class GiftBoardDialogFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun showGiftPanelOpensTheBoard() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "gift.GiftExtObj").mkdirs()
        File(data, "gift.GiftExtObj/GetGiftConfigList.json").writeText(
            "{\"@class\": \"pelbevio.nano.GiftExt.GetGiftConfigRes\", \"gifts\": [" +
                "{\"base\": {\"itemId\": 11, \"name\": \"Rose\", \"type\": 2, \"status\": 1}, \"msg\": {\"gem\": 5}}]}"
        )
        StandInServer.get().setDataDir(data)
        val profile = DefaultMarsProfile()
        profile.setShortLinkHost(InetAddress.getLoopbackAddress().hostName)
        // startHttp(0) binds any free port and returns it, so the app's short-link requests go to
        // the loopback server.
        profile.setShortLinkPort(StandInServer.get().startHttp(0))
        MarsProfileHelper.setProfile(profile)
        val gifts = ServiceManager.getService(GiftAvailabilityService::class.java)
        gifts.queryGiftConfig()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s. Each round runs the main looper's pending tasks so the response
        // can be delivered, then sleeps 20 ms. When the deadline passes the list may still be
        // empty, and the test continues anyway.
        while (gifts.getConfigGiftList().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup because AppCompat views need an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        // Pushing the activity and raising the started count make it the started activity on the
        // stack. The count is lowered again at the end.
        BaseApp.gStack.pushActivity(activity)
        BaseApp.gStack.incrementStartedCount()

        ServiceManager.getService(GiftModuleApi::class.java).showGiftPanel(true)
        // Fragment transactions commit through the main looper, so it is idled before the tag
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("GiftBoardDialogFragment"))
        BaseApp.gStack.decrementStartedCount()
    }
}
