package com.talmero.pcgo.dynamic

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.mars.service.MarsServiceProxy
import app.user.ctrl.UserService2
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.router.RouteTable
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.StartRunner
import connect.ConnectManagerImpl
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

/**
 * The topic page opened by its route asks the server for the topic's posts and keeps the topic's
 * detail, its tab sets and the next page token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartRunner.HostedApplication::class)
class DynamicTopicPageTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeLoadsTopicPosts() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "web.WebExtObj").mkdirs()
        File(data, "web.WebExtObj/GetPostByTopic.json").writeText(
            "{\"topicDetail\": {\"topicName\": \"Chess\", \"ugcTopicId\": 9, \"tabSets\": [{\"name\": \"Hot\"}, {\"name\": \"New\"}]}," +
                " \"list\": [{\"commonModule\": {\"title\": \"Opening tips\", \"uid\": 5}}], \"nextPageToken\": \"p2\", \"hasMore\": true}"
        )
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        // The topic calls are secure (long link): start the link as the app does once signed in.
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        val link = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val native = Robolectric.buildService(MarsServiceNative::class.java, link).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), native.onBind(link))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        waitUntil { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)
        RouteTable.install()
        ARouter.init(app)

        ServiceManager.getService(UserService2::class.java).userSession.loginInfo.token = "tok"
        ARouter.getInstance().build("/dynamic/DynamicTopicActivity")
            .withString("topic", "Chess").withInt("topic_id", 9).navigation(app)
        var started = shadowOf(app).nextStartedActivity
        waitUntil {
            if (started == null) started = shadowOf(app).nextStartedActivity
            started != null
        }
        assertNotNull(started)
        assertEquals(DynamicTopicActivity::class.java.name, started!!.component!!.className)

        val page = Robolectric.buildActivity(DynamicTopicActivity::class.java, started).setup().get()
        waitUntil { page.viewModel.topicDetailState.value.topicName == "Chess" }

        assertEquals("Chess", page.viewModel.topicDetailState.value.topicName)
        assertEquals(listOf("Hot", "New"), page.viewModel.tabSets.map { it.name })
        assertEquals(9, StandInServer.get().last("web.WebExtObj", "GetPostByTopic")!!
            .decode(WebExt.GetPostByTopicReq::class.java).topicId)
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
