/*
 * Wires the network up by hand. It sets the app context and AppInfo, writes one GetCommunityDetail
 * answer into a server data folder, and points a Mars profile's short link at an HTTP server on
 * the loopback host; then it installs the routes and ARouter. The route is navigated from the
 * application, the started intent is captured from the shadow application, and the activity is
 * built from that intent so its extras match what routing produced. The test then idles the main
 * looper until the title is set, and checks the adapter's view types and the request that was
 * sent.
 */
package com.talmero.pcgo.home.community.detail

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.router.RouteTable
import com.talmero.pcgo.StartRunner
import com.talmero.pcgo.home.R
import connect.MarsProfileHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File
import java.net.InetAddress

/**
 * The route "/home/HomeJoinCommunityActivity" opens a community's page, which asks the server
 * for that community and shows its name and its channel group with the group's channels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartRunner.HostedApplication::class)
class HomeCommunityDetailPageTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeOpensPageWithNameAndChannels() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        // The answer file sits in a folder named for the service, matching the service and method
        // later passed to last(). mkdirs is needed because writeText does not create parent
        // folders.
        File(data, "web.WebExtObj").mkdirs()
        File(data, "web.WebExtObj/GetCommunityDetail.json").writeText(
            "{\"data\": {\"baseInfo\": {\"communityId\": 7, \"name\": \"Racers\", \"isJoined\": true}," +
                " \"channelsV2\": [{\"group\": {\"groupId\": 1, \"name\": \"Chat\"}," +
                " \"channels\": [{\"channelName\": \"lobby\", \"channelType\": 2}, {\"channelName\": \"news\", \"channelType\": 2}]}]}}"
        )
        StandInServer.get().setDataDir(data)
        // Clearing what the server has received means requests from earlier tests in the same JVM
        // cannot satisfy the final check.
        StandInServer.get().clearReceived()
        val profile = DefaultMarsProfile()
        profile.setShortLinkHost(InetAddress.getLoopbackAddress().hostName)
        // Port 0 lets the system pick a free port; the port returned is the one the short link is
        // pointed at.
        profile.setShortLinkPort(StandInServer.get().startHttp(0))
        MarsProfileHelper.setProfile(profile)
        RouteTable.install()
        ARouter.init(app)

        ARouter.getInstance().build("/home/HomeJoinCommunityActivity").withInt("community_id", 7).navigation(app)
        // The start may not be recorded at once, so the loop idles the main looper and polls every
        // 10 ms for a started intent, for at most 5 s.
        var started = shadowOf(app).nextStartedActivity
        val end = System.currentTimeMillis() + 5000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            started = shadowOf(app).nextStartedActivity
        }
        assertNotNull(started)
        assertEquals(HomeJoinCommunityActivity::class.java.name, started.component!!.className)

        // Building from the captured intent keeps the community_id extra of 7 that the route put
        // in.
        val controller = Robolectric.buildActivity(HomeJoinCommunityActivity::class.java, started)
        // The theme is set on the activity before setup() runs onCreate, so the views are inflated
        // with it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = controller.setup().get()
        val title = page.findViewById<TextView>(R.id.m_tv_title)
        val list = page.findViewById<RecyclerView>(R.id.content_rv)
        val deadline = System.currentTimeMillis() + 10_000
        // An empty title means the detail reply has not been bound yet. The loop gives up after 10
        // s, and the assertion below then reports the mismatch.
        while (title.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Racers", title.text.toString())
        // The group row, then its two channels.
        assertEquals(listOf(200, 201, 201), (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) })
        // The request body is decoded as GetCommunityDetailReq, which confirms that the Int extra
        // 7 from the route is the id the page asked the server for.
        assertEquals(7, StandInServer.get().last("web.WebExtObj", "GetCommunityDetail")
            .decode(WebExt.GetCommunityDetailReq::class.java).communityId)
    }
}
