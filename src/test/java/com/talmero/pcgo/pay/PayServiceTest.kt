package com.talmero.pcgo.pay

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.pay3.PayService
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import com.talmero.AppStart
import com.talmero.pcgo.user.UserJobs
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.pay.GooglePayDialog
import com.talmero.pcgo.pay.api.BuyGoodsParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import pay.PayListener
import pay.google.GooglePlayManager
import pelbevio.nano.StoreExt
import standin.server.StandInServer
import java.io.File

/**
 * The pay service as the pay module registers it (PayInit): a goods order goes to the server and
 * its answer comes back; the Google Play purchase dialog orders, then pays through Play
 * billing, which is not on this host, so the buyer hears a failure and nothing is paid, and
 * a rotation while it orders does not order again; all in the started app of a returning user,
 * the dialog over the home screen.
 */
@OptIn(ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PayServiceTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var data: File

    @Before
    fun setUp() {
        data = tmp.newFolder("server")
        write(
            "store.StoreExtObj/OrderGoods.json",
            "{\"orderInfo\": {\"orderId\": \"ord-7\", \"productId\": \" sku.gold.499 \", \"amount\": 998, \"name\": \"Gold pack\"}}"
        )
        UserJobs.toHomeLoggedIn(data)
    }

    @Test
    fun goodsOrderReachesTheServerAndItsOrderComesBack() {
        val param = BuyGoodsParam(101, 499, 2, 7, 1, 2, isDeShopGem = true, goodsOwnerId = 88L, orderSource = "mall")

        // The call answers on the main thread, so the test thread keeps it turning while it waits.
        val order = GlobalScope.async(Dispatchers.IO) { ServiceManager.getService(PayService::class.java).orderGoods(param) }
        waitFor { order.isCompleted }

        val result = order.getCompleted()
        assertTrue("order failed: ${result.error?.code} ${result.error?.message}", result.isSuccess)
        assertEquals("ord-7", result.data!!.orderInfo.orderId)
        val sent = StandInServer.get().last("store.StoreExtObj", "OrderGoods").decode(StoreExt.OrderGoodsReq::class.java)
        assertEquals(101, sent.goodsId)
        assertEquals(2, sent.buyNum)
        assertEquals(998L, sent.amount)
        assertEquals(7, sent.goodsBuyType)
        assertEquals(1, sent.goodsSource)
        assertTrue(sent.gemDeduction)
        assertEquals(88L, sent.receiver)
        assertEquals(2, sent.paymentWay.kind)
        assertEquals("mall", sent.paymentWay.orderSource)
    }

    @Test
    fun googlePayDialogOrdersThenFailsWithoutPlayBilling() {
        var failure: String? = null
        var paid = false
        val listener = object : PayListener {
            override fun onGooglePaySuccess(orderId: String) { paid = true }
            override fun onGooglePayCancel() {}
            override fun onGooglePayPending() {}
            override fun onGooglePayError(code: Int, msg: String) { failure = msg }
        }

        GooglePayDialog.show(BuyGoodsParam(101, 499, 2, 7, 1, 2, orderSource = "mall"), listener)
        waitFor { failure != null }

        assertFalse(paid)
        assertEquals(101, StandInServer.get().last("store.StoreExtObj", "OrderGoods").decode(StoreExt.OrderGoodsReq::class.java).goodsId)
        assertFalse(GooglePlayManager.getInstance().isConnected())
        // the message of the Play-services check, which fails on this host
        assertEquals(ResourceUtil.getString(R.string.n), failure)
    }

    @Test
    fun googlePayDialogRecreatedWhileOrderingOrdersOnce() {
        GooglePayDialog.show(BuyGoodsParam(101, 499, 2, 7, 1, 2, orderSource = "mall"), null)
        val home = ActivityUtil2.getForegroundActivity() as FragmentActivity
        val dialog = { a: FragmentActivity -> a.supportFragmentManager.findFragmentByTag("GooglePayDialog") }
        // One main-thread task at a time, so the order is still on its way when the dialog is up.
        val end = System.currentTimeMillis() + 10000
        while (dialog(home)?.view == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(1)
        }

        // A rotation now: the restored dialog keeps the order placed before it.
        val controller = ShadowActivity::class.java.getDeclaredField("controller")
            .apply { isAccessible = true }.get(shadowOf(home)) as ActivityController<*>
        controller.recreate()
        val rotated = controller.get() as FragmentActivity
        waitFor { dialog(rotated) == null }

        assertEquals(1, StandInServer.get().received().count { it.func == "OrderGoods" })
    }

    private fun write(path: String, json: String) {
        val file = File(data, path)
        file.parentFile!!.mkdirs()
        file.writeText(json)
    }

    private fun waitFor(done: () -> Boolean) = UserJobs.waitFor(done)
}
