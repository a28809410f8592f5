/*
 * Runs HomeFacebookAdViewModel against a local HTTP server that serves a GetMultiGameList answer
 * with two entries. The set-up order matters: the app context and AppInfo come first, then the
 * server's data folder, then a short-link profile pointing at the server's loopback port, and only
 * after that is the model made. The test then polls the controller's pending flag while draining
 * the main looper. It checks the result code, the data flag, the list size and the community ids
 * that the request carried.
 */
package com.talmero.pcgo.home.ad

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.talmero.pcgo.StartRunner
import connect.MarsProfileHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File
import java.net.InetAddress

/**
 * The Facebook-ad landing asks the server for the games of the linked communities and marks
 * the load as done with data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartRunner.HostedApplication::class)
class HomeFacebookAdViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun communityGamesAreLoaded() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        // The server reads each answer from a file named after the method, inside a folder named
        // after the service. Two empty objects give a list of size 2.
        File(data, "web.WebExtObj").mkdirs()
        File(data, "web.WebExtObj/GetMultiGameList.json").writeText("{\"gameList\": [{}, {}]}")
        StandInServer.get().setDataDir(data)
        // Clears requests recorded by earlier tests, so last() can only return this test's call.
        StandInServer.get().clearReceived()
        val profile = DefaultMarsProfile()
        profile.setShortLinkHost(InetAddress.getLoopbackAddress().hostName)
        // Port 0 lets the system pick a free port, and the profile takes the port number that is
        // returned.
        profile.setShortLinkPort(StandInServer.get().startHttp(0))
        MarsProfileHelper.setProfile(profile)

        val model = HomeFacebookAdViewModel()
        model.queryCommunityGroups(intArrayOf(3, 4))
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for up to 10 s. Each round runs the main-looper tasks that are queued, so
        // callbacks posted there take effect, then sleeps 20 ms to let the network call progress.
        while (model.adController.isPending() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(0, model.adController.getCode())
        assertTrue(model.adController.getHasData())
        assertEquals(2, model.gameListState.value.size)
        // Decodes the recorded request body; the ids 3 and 4 must arrive in that order.
        assertEquals(listOf(3, 4), StandInServer.get().last("web.WebExtObj", "GetMultiGameList")
            .decode(WebExt.GetMultiGameListReq::class.java).communityIds.toList())
    }
}
