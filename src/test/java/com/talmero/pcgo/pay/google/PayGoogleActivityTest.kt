package com.talmero.pcgo.pay.google

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.mars.service.MarsServiceProxy
import app.report.ReportHub
import appstate.AppState
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.router.RouteTable
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceHub
import com.talmero.pcgo.pay.R
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import module.ModuleLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.util.Collections

/**
 * The recharge page as the route opens it: the gold cards come from the store server's recharge
 * list, and a card's row shows its golds with the giveaway.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayGoogleActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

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
        val data = tmp.newFolder("server")
        File(data, "store.StoreExtObj").mkdirs()
        File(data, "store.StoreExtObj/BuyAndRechargeList.json").writeText(
            """{"goldCardList": [{"id": 11, "amount": 99, "golds": 100, "giveawayGolds": 20, "defaultGiveawayGolds": 20,
                 "hasAddBuff": true, "googlePlaySku": "sku.gold.100"},
                {"id": 12, "amount": 499, "golds": 600, "googlePlaySku": "sku.gold.600"}]}"""
        )
        File(data, "store.StoreExtObj/GetGoodsPaymentWay.json").writeText(
            """{"data": {"goodsInfo": {"showKind": 1, "goodsId": 11, "num": 100}, "googlePay": true,
                "googlePayWay": {"paymentName": "Google Play", "paymentPlatform": 0, "currency": "USD", "amount": "0.99"}}}"""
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
        RouteTable.install()
        ARouter.init(app)
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.app.AppInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.user.UserModuleInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.pay.PayInit")
        reports.clear()
        ServiceHub.getInstance().register(ReportHub::class.java, RecordingReportHub::class.java.name)
    }

    @Test
    fun routeShowsTheServersGoldCardsWithTheirGiveaway() {
        AppState.init()
        val app = ApplicationProvider.getApplicationContext<Application>()
        ARouter.getInstance().build("/pay/google/PayGoogleActivity").greenChannel().navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertNotNull(started)
        assertEquals(PayGoogleActivity::class.java.name, started.component!!.className)
        val controller = Robolectric.buildActivity(PayGoogleActivity::class.java, started)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = controller.setup().get()

        val list = { page.findViewById<RecyclerView>(R.id.recharge_recycler) }
        waitFor { list()?.adapter?.itemCount == 2 }
        assertEquals(2, StandInServer.get().last("store.StoreExtObj", "BuyAndRechargeList")
            .decode(StoreExt.BuyAndRechargeListReq::class.java).payChannel)
        val rows = list()
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 2000)
        assertEquals(" 120 ", rows.getChildAt(0).findViewById<TextView>(R.id.tv_gold_num).text.toString())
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
