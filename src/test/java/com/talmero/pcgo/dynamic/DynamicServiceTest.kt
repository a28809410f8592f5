/*
 * Drives the posts service over a real long-link connection against the in-process StandInServer.
 * It points the server at a fresh temporary folder, creates the native link service and binds it
 * through Robolectric, then waits until the proxy reports a connected link. It then calls
 * topDynamic twice and polls the server's received log for the pin and unpin requests. waitFor is
 * the shared poller: it alternates idling the main looper with short sleeps so the link's
 * callbacks can run, and gives up after ten seconds.
 */
package com.talmero.pcgo.dynamic

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.mars.service.MarsServiceProxy
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.StartRunner
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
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
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File

/**
 * The posts module's service, as the app's start registers it (DynamicModuleInit): pinning a post
 * in a topic sends that post and topic to the server; unpinning uses the unpin call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartRunner.HostedApplication::class)
class DynamicServiceTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun pinAndUnpinReachServer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        // A new data folder per run and a cleared received log keep requests from an earlier test
        // from satisfying waitFor.
        val data = tmp.newFolder("server")
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        // The calls are secure (long link): start the link as the app does once signed in.
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val native = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get()
        // Robolectric does not bind services by itself; mapping the component to the created
        // service's binder lets the proxy's bindService reach it.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), native.onBind(intent))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        val linkDeadline = System.currentTimeMillis() + 10_000
        // Waits up to ten seconds for the proxy to be connected and in state 1, idling the main
        // looper between checks. The loop ends silently on timeout, so a link that never comes up
        // shows only as a missing request later.
        while (!(MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1) && System.currentTimeMillis() < linkDeadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        ConnectManagerImpl.getInstance().setForeground(true)

        val service = ServiceManager.getService(DynamicService::class.java)
        val tag = WebExt.DynamicOnlyTag().apply { eventId = 42; eventType = 1 }
        service.topDynamic(tag, 9, true)
        val pin = waitFor("SetUgcTop")
        assertNotNull("server got: " + StandInServer.get().received() + " service " + service.javaClass.name + " flag " + service.getAllowOptFlag(), pin)
        val req = pin!!.decode(WebExt.SetUgcTopReq::class.java)
        assertEquals(42L, req.uniqueTag.eventId)
        assertEquals(9L, req.ugcTopicId)

        service.topDynamic(tag, 9, false)
        assertNotNull(waitFor("DelUgcPostTop"))
    }

    /**
     * Returns the latest web.WebExtObj request with this function name, or null after ten seconds.
     * It looks only at the latest match, so a matching request sent before the call also satisfies
     * it.
     */
    private fun waitFor(func: String): StandInServer.Received? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            StandInServer.get().last("web.WebExtObj", func)?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return null
    }
}
