package com.talmero.pcgo.home.mall

import android.app.Application
import com.talmero.pcgo.StartRunner
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.talmero.pcgo.home.mall.module.HomeMallBannerModule
import com.talmero.pcgo.home.mall.module.HomeMallHorizontalGoodsListModule
import com.talmero.pcgo.home.mall.module.HomeMallSingleGoodsModule
import com.talmero.pcgo.home.mall.module.HomeMallSmallImgModule
import com.talmero.pcgo.home.mall.module.HomeMallTitleModule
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
import standin.server.StandInServer
import java.io.File
import java.net.InetAddress

/**
 * The mall page loads the store homepage and lays out the banner, then each module under its
 * title, by module type (type 2: the horizontal goods row).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartRunner.HostedApplication::class)
class HomeMallListFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun mallPageShowsTheHomepageModules() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "web.WebExtObj").mkdirs()
        // The answer has a banner and four modules. Id 5 is type 1, titled Hot, with one goods; id
        // 6 is type 4 with a small image; id 7 is type 99; id 8 is type 2 with two goods and no
        // title. The expected list has five entries: banner, Hot's title, single goods, small
        // image and horizontal row. So type 99 yields no module, and the untitled type 2 gets no
        // title module.
        File(data, "web.WebExtObj/GetGameStoreHomepage.json").writeText(
            "{\"banner\": {\"data\": [{\"bannerId\": 3, \"name\": \"sale\"}]}," +
                " \"modules\": [{\"id\": 5, \"type\": 1, \"title\": \"Hot\", \"list\": [{\"goodsId\": 11, \"goodsName\": \"A\"}]}," +
                " {\"id\": 6, \"type\": 4, \"smallBannerImg\": \"img\"}, {\"id\": 7, \"type\": 99}," +
                " {\"id\": 8, \"type\": 2, \"list\": [{\"goodsId\": 21, \"goodsName\": \"B\"}, {\"goodsId\": 22, \"goodsName\": \"C\"}]}]}"
        )
        StandInServer.get().setDataDir(data)
        val profile = DefaultMarsProfile()
        profile.setShortLinkHost(InetAddress.getLoopbackAddress().hostName)
        // Port 0 asks the system for any free port, and startHttp returns the port it bound, which
        // the profile then dials.
        profile.setShortLinkPort(StandInServer.get().startHttp(0))
        MarsProfileHelper.setProfile(profile)

        val activity = Robolectric.buildActivity(HomeMallActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<HomeMallListFragment>().first()
        // Polls for up to 10 s. Each pass runs the main looper's queued tasks, then sleeps so the
        // answer can come back from the server's side. If the modules are still empty at the
        // deadline, the class assertion below fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (fragment.getModules().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val modules = fragment.getModules()
        assertEquals(
            listOf(
                HomeMallBannerModule::class.java, HomeMallTitleModule::class.java,
                HomeMallSingleGoodsModule::class.java, HomeMallSmallImgModule::class.java,
                HomeMallHorizontalGoodsListModule::class.java
            ),
            modules.map { it.javaClass }
        )
        // modules[2] is the single-goods module built from id 5, whose one goods has id 11.
        assertEquals(11, (modules[2] as HomeMallSingleGoodsModule).getGoodsModule()!!.list[0].goodsId)
        assertEquals(listOf(21, 22), (modules[4] as HomeMallHorizontalGoodsListModule).getGoodsModule()!!.list.map { it.goodsId })
    }
}
