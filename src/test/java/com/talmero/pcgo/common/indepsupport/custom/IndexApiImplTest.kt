/*
 * Wires the app's connection by hand. It points the StandInServer at a temporary data folder,
 * builds MarsServiceNative with Robolectric and registers its binder so that binding to that
 * component returns it. It then starts ConnectManagerImpl and the service proxy and waits until
 * the proxy is connected and in state 1. Only after that is AppProxy.api() used. The wishlist call
 * is checked through the request the server recorded, and the pay-success call through an EventBus
 * subscriber registered with AppLogger.
 */
package com.talmero.pcgo.common.indepsupport.custom

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppLogger
import app.mars.service.MarsServiceProxy
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.talmero.pcgo.StartRunner
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pay.PaySuccessEvent
import pelbevio.nano.WebExt
import proxy.AppProxy
import standin.server.StandInServer
import java.io.File

/**
 * The app's API for web pages, as a page reaches it (AppProxy.api()): the store page's wishlist
 * button adds the goods on the server, and a page's pay success is told to the app's listeners.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartRunner.HostedApplication::class)
class IndexApiImplTest {
    @get:Rule
    val tmp = TemporaryFolder()

    class PayListener {
        val events = mutableListOf<PaySuccessEvent>()

        @Subscribe
        fun onPaySuccess(event: PaySuccessEvent) {
            events.add(event)
        }
    }

    @Test
    fun webPageAddsStoreWishAndReportsPaySuccess() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val data = tmp.newFolder("server")
        // The folder holds no reply file; the test checks only the request recorded, not any
        // reply.
        File(data, "web.WebExtObj").mkdirs()
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        val link = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val native = Robolectric.buildService(MarsServiceNative::class.java, link).create().get()
        // Robolectric hands this binder to any bindService call for that component, so the proxy
        // connects in-process to the service built above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), native.onBind(link))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        // The wishlist call below is made only after this wait, when the connection is up.
        waitUntil { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)

        val api = AppProxy.api()
        api.optStoreWishlist(true, 42)
        waitUntil { StandInServer.get().last("web.WebExtObj", "AddGameStoreWish") != null }
        val sent = StandInServer.get().last("web.WebExtObj", "AddGameStoreWish")
        assertNotNull(sent)
        assertEquals(42, sent!!.decode(WebExt.AddGameStoreWishReq::class.java).goodsId)

        val listener = PayListener()
        AppLogger.registerSafely(listener)
        api.onPaySuccessEvent()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, listener.events.size)
        // The call takes no arguments, and the one event it posts carries goodsId 0.
        assertEquals(0, listener.events[0].goodsId)
        AppLogger.unregisterSafely(listener)
    }

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 20 ms each round. It returns
     * silently on timeout, so the asserts after it are what report a failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
