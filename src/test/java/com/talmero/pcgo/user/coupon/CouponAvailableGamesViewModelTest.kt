package com.talmero.pcgo.user.coupon

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.mars.service.MarsServiceProxy
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
 * U6: the games a coupon can be used on are loaded page by page through the app's pipeline; each
 * page is appended, the next request carries the page index the server gave, and an empty index
 * ends paging (no further requests).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponAvailableGamesViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var answer: File

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "web.WebExtObj").mkdirs()
        answer = File(data, "web.WebExtObj/GetMallGoodsByCouponId.json")
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val service = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MarsServiceNative::class.java), service.onBind(intent))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        waitFor { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)
    }

    @Test
    fun pagesAreAppendedUntilTheServerGivesNoNextPage() {
        val vm = CouponAvailableGamesViewModel()

        answer.writeText("{\"goodsList\": [{\"goodsId\": 11}, {\"goodsId\": 12}], \"pageIndex\": \"p2\"}")
        vm.loadGoodsByCouponId(7)
        waitFor { vm.getGoodsList().size == 2 }
        val first = lastRequest()
        assertEquals(7, first.couponId)
        assertEquals("", first.pageIndex)

        answer.writeText("{\"goodsList\": [{\"goodsId\": 13}], \"pageIndex\": \"\"}")
        vm.loadGoodsByCouponId(7)
        waitFor { vm.getGoodsList().size == 3 }
        assertEquals("p2", lastRequest().pageIndex)
        assertEquals(listOf(11, 12, 13), vm.getGoodsList().map { it.goodsId })

        val sent = StandInServer.get().received().size
        vm.loadGoodsByCouponId(7)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(sent, StandInServer.get().received().size)
    }

    private fun lastRequest(): WebExt.GetMallGoodsByCouponIdReq =
        StandInServer.get().last("web.WebExtObj", "GetMallGoodsByCouponId")
            .decode(WebExt.GetMallGoodsByCouponIdReq::class.java)

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
