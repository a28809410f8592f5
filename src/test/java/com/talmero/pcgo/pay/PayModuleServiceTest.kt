package com.talmero.pcgo.pay

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.gift.BagService2
import app.mars.service.MarsServiceProxy
import app.report.ReportHub
import appstate.AppState
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceHub
import com.dalvenix.core.service.ServiceManager
import app.pay3.GameMallService
import com.talmero.pcgo.pay.PayInit
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayDialog
import com.talmero.pcgo.pay.api.BuyGoodsParam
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
import pelbevio.nano.StoreExt
import standin.server.StandInServer
import java.io.File
import java.lang.reflect.Proxy

/**
 * P6: the pay module service, as PayInit registers it, opens the third-party pay dialog for a goods
 * bought with jump type 0; the dialog loads the goods' payment ways and shows the server's country.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayModuleServiceTest {
    @get:Rule
    val tmp = TemporaryFolder()

    class SilentReportHub : ServiceBase(), ReportHub by noReports()

    companion object {
        fun noReports(): ReportHub = Proxy.newProxyInstance(
            ReportHub::class.java.classLoader, arrayOf(ReportHub::class.java)
        ) { _, _, _ -> null } as ReportHub
    }

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "store.StoreExtObj").mkdirs()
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
        ServiceHub.getInstance().register(ReportHub::class.java, SilentReportHub::class.java.name)
        ServiceHub.getInstance().register(BagService2::class.java, "com.talmero.pcgo.extras.bag.BagService")
    }

    @Test
    fun payModuleServiceOpensThePayDialogForJumpTypeZero() {
        PayInit().registerServices()
        AppState.init()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        controller.setup()
        val activity = controller.get()

        ServiceManager.getService(GameMallService::class.java)
            .jumpMallDetailOrPayDialog(101, 0, "mall", 499, BuyGoodsParam(101, 499, 1, 7, 1, method = 1, orderSource = "mall"))
        waitFor { dialogList(activity)?.adapter?.itemCount == 2 }

        assertEquals("Brazil", dialog(activity)!!.requireView().findViewById<TextView>(R.id.tv_country).text.toString())
    }

    private fun dialog(activity: AppCompatActivity) =
        activity.supportFragmentManager.findFragmentByTag("ThirdPayDialog") as ThirdPayDialog?

    private fun dialogList(activity: AppCompatActivity): RecyclerView? =
        dialog(activity)?.view?.findViewById(R.id.rv_pay_way)

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
