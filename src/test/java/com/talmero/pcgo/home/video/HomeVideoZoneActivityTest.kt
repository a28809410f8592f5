package com.talmero.pcgo.home.video

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.mars.service.MarsServiceProxy
import app.user.ctrl.UserService2
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.StartRunner
import com.talmero.setUpStartedActivity
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/**
 * The video zone opened by its route (as the community page's video entry does) asks for the live
 * rooms of the saved country and lists them, closed by the "no more" row and the bottom space once
 * the server says there are no more pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartRunner.HostedApplication::class)
class HomeVideoZoneActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeListsLiveRooms() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val data = tmp.newFolder("server")
        File(data, "web.WebExtObj").mkdirs()
        File(data, "web.WebExtObj/GetAllLivingByPageRoom.json").writeText(
            """{"@class": "pelbevio.nano.WebExt${'$'}GetAllLivingRoomByPageRes", "more": false,
                "data": [{"roomId": 11, "ownerName": "Ann", "title": "Chess"}, {"roomId": 12, "ownerName": "Bob"}]}"""
        )
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        val link = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val native = Robolectric.buildService(MarsServiceNative::class.java, link).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), native.onBind(link))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        waitUntil { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)

        // The route interceptor sends a logged-out user to the login screen.
        ServiceManager.getService(UserService2::class.java).userSession.loginInfo.token = "tok"
        ARouter.getInstance().build("/home/HomeVideoZoneActivity").withString("language_tag_key", "th").navigation(app)
        val page = setUpStartedActivity(app, HomeVideoZoneActivity::class.java)
        val list = page.mBinding.videoZoneRecycleView
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }

        // two rooms, then the "no more" row (9999) and the bottom space (8888)
        assertEquals(4, list.adapter!!.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ann", first.findViewById<TextView>(com.talmero.pcgo.common.R.id.owner_name).text.toString())
        val sent = StandInServer.get().last("web.WebExtObj", "GetAllLivingByPageRoom")!!
            .decode(WebExt.GetAllLivingRoomByPageReq::class.java)
        assertEquals("th", sent.language)
        assertEquals("", sent.pageToken)
        assertTrue(!page.viewModel.hasMore)
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
