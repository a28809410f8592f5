package com.talmero.pcgo.home.mall

import android.app.Application
import com.talmero.pcgo.StartRunner
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.mall.adapter.HomeMallMoreAdapter
import com.talmero.pcgo.home.mall.more.HomeMallMoreActivity
import connect.MarsProfileHelper
import org.junit.Assert.assertEquals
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
 * The mall "more" page of a store module asks for that module and lists its goods.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartRunner.HostedApplication::class)
class HomeMallMoreActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun moduleGoodsAreListed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "web.WebExtObj").mkdirs()
        File(data, "web.WebExtObj/GetGameStoreModule.json").writeText(
            "{\"module\": {\"title\": \"Hot\", \"list\": [{\"goodsId\": 11, \"goodsName\": \"A\"}, {\"goodsId\": 12, \"goodsName\": \"B\"}]}}"
        )
        StandInServer.get().setDataDir(data)
        // Clears the recorded requests so that last() below can only find a request sent during
        // this test, not one left on the shared server by earlier code.
        StandInServer.get().clearReceived()
        val profile = DefaultMarsProfile()
        profile.setShortLinkHost(InetAddress.getLoopbackAddress().hostName)
        profile.setShortLinkPort(StandInServer.get().startHttp(0))
        MarsProfileHelper.setProfile(profile)

        // module_id 5 is the value the request's id must carry, as the last assertion checks.
        val intent = Intent(app, HomeMallMoreActivity::class.java).putExtra("module_id", 5)
        val activity = Robolectric.buildActivity(HomeMallMoreActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mall_recycle_view)
        val adapter = list.adapter as HomeMallMoreAdapter
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass runs queued main-looper work, then sleeps 20 ms so the answer can arrive. The
        // loop gives up after 10 s with the adapter still empty, and the list assertion then
        // fails.
        while (adapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(11, 12), adapter.getDataList().map { it.goodsId })
        assertEquals(5, StandInServer.get().last("web.WebExtObj", "GetGameStoreModule")
            .decode(WebExt.GetGameStoreModuleReq::class.java).id)
    }
}
