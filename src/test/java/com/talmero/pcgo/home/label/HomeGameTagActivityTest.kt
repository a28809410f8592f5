package com.talmero.pcgo.home.label

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.user.ctrl.UserService2
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.router.RouteTable
import com.dalvenix.core.service.ServiceManager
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
 * The game tag page opened by its route lists the communities of that tag from the game library.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartRunner.HostedApplication::class)
class HomeGameTagActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeListsCommunitiesOfTag() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "web.WebExtObj").mkdirs()
        File(data, "web.WebExtObj/GetNewGameLibrary.json").writeText(
            "{\"tagId\": 4, \"page\": 2, \"communitys\": [{\"name\": \"Dragon Quest\", \"tags\": [\"RPG\"]}, {\"name\": \"Elden\"}]}"
        )
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        val profile = DefaultMarsProfile()
        profile.setShortLinkHost(InetAddress.getLoopbackAddress().hostName)
        profile.setShortLinkPort(StandInServer.get().startHttp(0))
        MarsProfileHelper.setProfile(profile)
        RouteTable.install()
        ARouter.init(app)

        ServiceManager.getService(UserService2::class.java).userSession.loginInfo.token = "tok"
        ARouter.getInstance().build("/home/HomeGameTagActivity")
            .withInt("label_id", 4).withString("label_name", "RPG").navigation(app)
        var started = shadowOf(app).nextStartedActivity
        waitUntil {
            if (started == null) started = shadowOf(app).nextStartedActivity
            started != null
        }
        assertNotNull(started)
        assertEquals(HomeGameTagActivity::class.java.name, started!!.component!!.className)

        val activity = Robolectric.buildActivity(HomeGameTagActivity::class.java, started).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.result_rv).adapter as HomeTagAdapter
        waitUntil { adapter.itemCount > 0 }

        assertEquals(listOf("Dragon Quest", "Elden"), adapter.getDataList().map { it.name })
        assertEquals(4, StandInServer.get().last("web.WebExtObj", "GetNewGameLibrary")!!
            .decode(WebExt.GetNewGameLibraryReq::class.java).tagId)
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
