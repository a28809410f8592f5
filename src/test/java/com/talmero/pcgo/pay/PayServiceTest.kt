package com.talmero.pcgo.pay

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import appstate.AppState
import app.pay3.PayService
import app.mars.service.MarsServiceProxy
import app.report.ReportHub
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceHub
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.pay.GooglePayDialog
import com.talmero.pcgo.pay.api.BuyGoodsParam
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pay.PayListener
import pay.google.GooglePlayManager
import pelbevio.nano.StoreExt
import standin.server.StandInServer
import java.io.File
import java.lang.reflect.Proxy
import java.util.Collections

/**
 * The pay service as the pay module registers it (PayInit): a goods order goes to the server and
 * its answer comes back (P7); the Google Play purchase dialog orders, then pays through Play
 * billing, which is not on this host, so the buyer hears a failure and nothing is paid (C10, P01).
 */
@OptIn(ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayServiceTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var data: File

    class RecordingReportHub : ServiceBase(), ReportHub by noReports() {
        override fun report(eventId: String, map: Map<String, Any>?) {
            reports.add(eventId to (map ?: emptyMap()))
        }
    }

    companion object {
        val reports: MutableList<Pair<String, Map<String, Any>>> = Collections.synchronizedList(ArrayList())

        fun noReports(): ReportHub = Proxy.newProxyInstance(
            ReportHub::class.java.classLoader, arrayOf(ReportHub::class.java)
        ) { _, _, _ -> null } as ReportHub
    }

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        data = tmp.newFolder("server")
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val binder = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), binder)
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        waitFor { MarsServiceProxy.getInstance().isConnected() && MarsServiceProxy.getInstance().getState() == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)
        reports.clear()
        ServiceHub.getInstance().register(ReportHub::class.java, RecordingReportHub::class.java.name)
        PayInit().registerServices()
        write(
            "store.StoreExtObj/OrderGoods.json",
            "{\"orderInfo\": {\"orderId\": \"ord-7\", \"productId\": \" sku.gold.499 \", \"amount\": 998, \"name\": \"Gold pack\"}}"
        )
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
        AppState.init() // the app's own tracking of the screen in front, as at its start
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        controller.setup()
        var failure: Int? = null
        var paid = false
        val listener = object : PayListener {
            override fun onGooglePaySuccess(orderId: String) { paid = true }
            override fun onGooglePayCancel() {}
            override fun onGooglePayPending() {}
            override fun onGooglePayError(code: Int, msg: String) { failure = code }
        }

        GooglePayDialog.show(BuyGoodsParam(101, 499, 2, 7, 1, 2, orderSource = "mall"), listener)
        waitFor { failure != null }

        assertFalse(paid)
        assertEquals(101, StandInServer.get().last("store.StoreExtObj", "OrderGoods").decode(StoreExt.OrderGoodsReq::class.java).goodsId)
        assertFalse(GooglePlayManager.getInstance().isConnected())
        val fail = reports.last { it.first == "dy_pay_stat" && it.second["step"] == "pay_fail" }.second
        assertEquals("google_service_disable", fail["fail_reason"])
        assertTrue(reports.none { it.first == "dy_pay_stat" && it.second["step"] == "pay_success" })
    }

    private fun write(path: String, json: String) {
        val file = File(data, path)
        file.parentFile!!.mkdirs()
        file.writeText(json)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
