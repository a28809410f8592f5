package com.talmero.pcgo.gift.service

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.StartRunner
import connect.MarsProfileHelper
import giftapi.GiftAvailabilityService
import giftapi.GiftModuleApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.io.File
import java.net.InetAddress

/**
 * The gift module's services as the started app registers them (GiftModuleInit): the gift config
 * query fills the gift list from the server's answer, and the module service joins the same
 * GiftService.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartRunner.HostedApplication::class)
class GiftServiceConfigTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun giftConfigQueryFillsTheGiftList() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "gift.GiftExtObj").mkdirs()
        // Gift 11 is priced in gems and gift 12 has freeGet true, so isFreeGift must tell them
        // apart.
        File(data, "gift.GiftExtObj/GetGiftConfigList.json").writeText(
            "{\"@class\": \"pelbevio.nano.GiftExt.GetGiftConfigRes\", \"gifts\": [" +
                "{\"base\": {\"itemId\": 11, \"name\": \"Rose\"}, \"msg\": {\"gem\": 5}}," +
                "{\"base\": {\"itemId\": 12, \"name\": \"Crown\"}, \"msg\": {\"freeGet\": true}}]}"
        )
        StandInServer.get().setDataDir(data)
        val profile = DefaultMarsProfile()
        profile.setShortLinkHost(InetAddress.getLoopbackAddress().hostName)
        profile.setShortLinkPort(StandInServer.get().startHttp(0))
        MarsProfileHelper.setProfile(profile)

        val service = ServiceManager.getService(GiftAvailabilityService::class.java)
        assertTrue(service is GiftService)
        // GiftModuleApi is resolved first, so the same-instance check runs after the module
        // service exists.
        ServiceManager.getService(GiftModuleApi::class.java)
        assertSame(service, ServiceManager.getService(GiftService::class.java))

        service.queryGiftConfig()
        val deadline = System.currentTimeMillis() + 10_000
        // Same polling as elsewhere: up to 10 s of looper idling with 20 ms sleeps. The list may
        // still be empty at the deadline.
        while (service.getConfigGiftList().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The names must come back in the server's order: Rose, then Crown.
        assertEquals(listOf("Rose", "Crown"), service.getConfigGiftList().map { it.base.name })
        assertTrue(service.isFreeGift(12))
        assertFalse(service.isFreeGift(11))
    }
}
