/*
 * Tests ThirdPayDialog over a real Mars connection inside Robolectric. setUp writes a canned
 * GetGoodsPaymentWay answer and binds MarsServiceNative into the shadow application. It then
 * starts ConnectManagerImpl, waits until MarsServiceProxy is connected, and registers a silent
 * ReportHub and the bag service. Each test opens the dialog through openDialog on a fresh
 * AppCompatActivity and waits until the way list holds two rows. The tests check what the dialog
 * sent and shows, how a cancel followed by a success ends, and that an H5 failure report leaves
 * the dialog open.
 */
package com.talmero.pcgo.common.pay

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.gift.BagService2
import app.jsbridge.JsCallbackSession
import app.mars.service.MarsServiceProxy
import app.report.ReportHub
import appstate.AppState
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceHub
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayDialog
import com.talmero.pcgo.common.pay.thirdPay.itemView.ThirdPayWayItemView
import com.talmero.pcgo.common.web.jsbridge.JSApi
import com.talmero.pcgo.pay.api.BuyGoodsParam
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import jsbridge.Param
import jsbridge.ParamList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import pelbevio.nano.StoreExt
import standin.server.StandInServer
import java.io.File
import java.lang.reflect.Proxy

/**
 * The third-party pay dialog asks the server for the goods' payment ways and lists the ways of
 * the country the server names (not the first one), with that country's name and the first way
 * selected, its price on the buy button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThirdPayDialogTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Implements ReportHub by delegating to the proxy from noReports, so it can be registered in
     * ServiceHub as a ServiceBase without a real report hub.
     */
    class SilentReportHub : ServiceBase(), ReportHub by noReports()

    companion object {
        // A dynamic proxy whose handler returns null for every method call on ReportHub.
        fun noReports(): ReportHub = Proxy.newProxyInstance(
            ReportHub::class.java.classLoader, arrayOf(ReportHub::class.java)
        ) { _, _, _ -> null } as ReportHub
    }

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The context and AppInfo are set first, before the connection and dialog code below run
        // on this application.
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "store.StoreExtObj").mkdirs()
        // The Indonesia list comes first and Brazil second, while countryCode "BR" names the
        // second. A dialog that took the first list would show OVO instead of Pix and Boleto.
        File(data, "store.StoreExtObj/GetGoodsPaymentWay.json").writeText(
            """{"data": {"goodsInfo": {"showKind": 2, "goodsId": 101, "num": 500, "extraNum": 50, "currency": "BRL"},
                "countryCode": "BR", "availableCouponPaymentSource": [1],
                "thirdPaymentPlatformList": [{"countryWayList": [
                  {"paymentCountryName": "Indonesia", "paymentCountryCode": "ID",
                   "paymentWayList": [{"paymentName": "OVO", "paymentPlatform": 2, "currency": "IDR", "amount": "75000"}]},
                  {"paymentCountryName": "Brazil", "paymentCountryCode": "BR",
                   "paymentWayList": [{"paymentName": "Pix", "paymentPlatform": 2, "paymentSource": 1, "currency": "BRL", "amount": "24.9", "extraCoin": 20},
                                      {"paymentName": "Boleto", "paymentPlatform": 5, "paymentSource": 1, "currency": "BRL", "amount": "25"}]}]}]}}"""
        )
        // Points the server at this test's folder and drops requests recorded by earlier tests, so
        // that last(...) in a test sees only that test's own calls.
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        // The created service's binder is registered with the shadow application, so that binding
        // to MarsServiceNative's component returns this binder.
        val binder = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), binder)
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        // Setup goes on only once the proxy reports connected and state 1, so the dialog's request
        // has a live connection to go out on.
        waitFor { MarsServiceProxy.getInstance().isConnected() && MarsServiceProxy.getInstance().getState() == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)
        ServiceHub.getInstance().register(ReportHub::class.java, SilentReportHub::class.java.name)
        // BagService2 is registered by an implementation class name given as a string.
        ServiceHub.getInstance().register(BagService2::class.java, "com.talmero.pcgo.extras.bag.BagService")
    }

    @Test
    fun listsTheWaysOfTheServersCountry() {
        val activity = openDialog()

        // The request the dialog sent is decoded from the server's record; goods 101 matches the
        // id passed to ThirdPayDialog.show in openDialog.
        val sent = StandInServer.get().last("store.StoreExtObj", "GetGoodsPaymentWay").decode(StoreExt.GetGoodsPaymentWayReq::class.java)
        assertEquals(101L, sent.goodsId)
        assertEquals(1, sent.kind)
        val root = dialog(activity)!!.requireView()
        assertEquals("Brazil", root.findViewById<TextView>(R.id.tv_country).text.toString())
        val list = dialogList(activity)!!
        // Measuring and laying out by hand makes the RecyclerView create its row views, which
        // getChildAt needs.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val names = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_pay_name).text.toString()
        }
        assertEquals(listOf("Pix", "Boleto"), names)
        val first = list.getChildAt(0).findViewById<ThirdPayWayItemView>(R.id.pay_item_view)
        assertEquals("Pix", first.getPayWayData()?.paymentName)
        // The first row is selected, and the buy price carries its currency and amount: "BRL " and
        // "24.9" from the Pix way.
        assertTrue(first.getSelect())
        assertTrue(root.findViewById<TextView>(R.id.tv_buy_price).text.toString().startsWith("BRL "))
        assertTrue(root.findViewById<TextView>(R.id.tv_buy_price).text.toString().contains("24.9"))
    }

    /** A purchase completed after a cancel closes the dialog without the failure guide. */
    @Test
    fun noFailureGuideAfterAPurchaseThatFollowsACancel() {
        val paid = mutableListOf<String>()
        val activity = openDialog(listener = recorder(paid))

        // A cancel comes first and then a success for "order-1"; the listener must hear both, in
        // that order.
        dialog(activity)!!.onGooglePayCancel()
        dialog(activity)!!.onGooglePaySuccess("order-1")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("cancel", "success:order-1"), paid)
        // After the success, neither the failure guide nor the pay dialog is left, even though a
        // cancel came before it.
        assertNull(activity.supportFragmentManager.findFragmentByTag("PayFailGuideDialog"))
        assertNull(dialog(activity))
    }

    /** An H5 page reporting a failed payment of the goods is not taken as a success. */
    @Test
    fun aFailedH5PaymentIsNotASuccess() {
        val paid = mutableListOf<String>()
        val activity = openDialog(listener = recorder(paid))

        // The bridge arguments report isSuccess "false" for goods 101, the same goods the dialog
        // was opened for, so only the flag marks this as a failure.
        val args = ParamList().apply {
            add(Param("isSuccess", "false"))
            add(Param("gameId", "0"))
            add(Param("goodsId", "101"))
        }
        JSApi.payResultFromH5(JsCallbackSession(View(activity), "payResultFromH5", args))
        shadowOf(Looper.getMainLooper()).idle()

        // The listener gets no call at all, and the dialog is still showing.
        assertEquals(emptyList<String>(), paid)
        assertTrue(dialog(activity)!!.dialog!!.isShowing)
    }

    private fun openDialog(listener: PayListener? = null): AppCompatActivity {
        AppState.init()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        controller.setup()
        val activity = controller.get()
        // AppState.init registers its stack tracking once per process, on the first test's app.
        BaseApp.gStack.pushActivity(activity)

        // Opens the dialog for goods 101 from the "mall" source; the optional listener receives
        // the Google Pay callbacks.
        ThirdPayDialog.show(BuyGoodsParam(101, 499, 1, 7, 1, method = 1, orderSource = "mall"), listener)
        // Two rows means the Brazil list has arrived and been bound to the adapter.
        waitFor { dialogList(activity)?.adapter?.itemCount == 2 }
        return activity
    }

    /**
     * Records each callback as a short string, with the order id for a success and the code for an
     * error, so a test can compare the whole call sequence.
     */
    private fun recorder(calls: MutableList<String>) = object : PayListener {
        override fun onGooglePaySuccess(orderId: String) { calls += "success:$orderId" }
        override fun onGooglePayCancel() { calls += "cancel" }
        override fun onGooglePayPending() { calls += "pending" }
        override fun onGooglePayError(code: Int, msg: String) { calls += "error:$code" }
    }

    private fun dialog(activity: AppCompatActivity) =
        activity.supportFragmentManager.findFragmentByTag("ThirdPayDialog") as ThirdPayDialog?

    private fun dialogList(activity: AppCompatActivity): RecyclerView? =
        dialog(activity)?.view?.findViewById(R.id.rv_pay_way)

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 10 ms between checks. It
     * then checks the condition once more, so a timeout fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
