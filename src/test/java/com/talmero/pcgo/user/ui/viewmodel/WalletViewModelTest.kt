package com.talmero.pcgo.user.ui.viewmodel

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
import standin.server.StandInServer
import java.io.File

/**
 * U28: the wallet screen's assets come from CheckUserWallet through the app's pipeline: balances,
 * the gold-expiry tip, the withdrawal link and the translation cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "user.UserExtObj").mkdirs()
        File(data, "user.UserExtObj/CheckUserWallet.json").writeText(
            "{\"gold\": 1200, \"gem\": 35, \"diamond\": 7, \"speedCard\": 2, \"coupon\": 3," +
                " \"withdrawal\": true, \"withdrawalLink\": \"https://app-portal.example/m/withdraw\"," +
                " \"goldExpireSecond\": 86400, \"dayExpireTotalGold\": 300, \"translationCard\": 4}"
        )
        StandInServer.get().setDataDir(data)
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
    fun assetsAreFilledFromTheWalletResponse() {
        val vm = WalletViewModel()
        vm.loadData()
        waitFor { vm.assets.value.goldNum != 0 }

        val assets = vm.assets.value
        assertEquals(1200, assets.goldNum)
        assertEquals(35, assets.gemNum)
        assertEquals(7, assets.diamondNum)
        assertEquals(2, assets.fastCardNum)
        assertEquals(3, assets.couponNum)
        assertTrue(assets.withdrawal)
        assertEquals("https://app-portal.example/m/withdraw", assets.withdrawalLink)
        assertEquals(86400L, assets.goldExpireSecond)
        assertEquals(300L, assets.dayExpireTotalGold)
        assertEquals(4, assets.translateAmount)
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
