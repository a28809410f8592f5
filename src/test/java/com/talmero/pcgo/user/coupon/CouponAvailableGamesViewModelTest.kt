package com.talmero.pcgo.user.coupon

import android.os.Looper
import com.talmero.AppStart
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Before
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

/**
 * The games a coupon can be used on are loaded page by page through the app's pipeline; each
 * page is appended, the next request carries the page index the server gave, and an empty index
 * ends paging (no further requests). Nothing in the program opens a page on this view model yet; it
 * runs in the started app of a returning user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class CouponAvailableGamesViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var answer: File

    @Before
    fun setUp() {
        val data = tmp.newFolder("server")
        answer = File(data, "web.WebExtObj/GetMallGoodsByCouponId.json").apply { parentFile!!.mkdirs() }
        UserJobs.toHomeLoggedIn(data)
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

        val sent = { StandInServer.get().received().count { it.func == "GetMallGoodsByCouponId" } }
        val before = sent()
        vm.loadGoodsByCouponId(7)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, sent())
    }

    private fun lastRequest(): WebExt.GetMallGoodsByCouponIdReq =
        StandInServer.get().last("web.WebExtObj", "GetMallGoodsByCouponId")
            .decode(WebExt.GetMallGoodsByCouponIdReq::class.java)

    private fun waitFor(done: () -> Boolean) = UserJobs.waitFor(done)
}
