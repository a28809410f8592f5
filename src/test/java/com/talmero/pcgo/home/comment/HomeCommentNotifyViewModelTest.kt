/*
 * Tests paging of HomeCommentNotifyViewModel over the long link. A GetMoreCommentOrReplayInfo
 * answer of two items with token "p2" and hasMore true is written first. MarsServiceNative is then
 * built in Robolectric and bound, the connection is started, and the test waits until the proxy is
 * connected before the model is made. The server answers every call from the same file, so the
 * first load and the append each add two items, giving 2 and then 4. The last recorded request
 * must carry "p2".
 */
package com.talmero.pcgo.home.comment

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
import com.talmero.pcgo.StartRunner
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import org.junit.Assert.assertEquals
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
 * The comment notification list loads its first page from the server as soon as its model is
 * made, and the next page asks with the token the first page returned.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartRunner.HostedApplication::class)
class HomeCommentNotifyViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun firstPageLoadsAndNextPageUsesToken() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "web.WebExtObj").mkdirs()
        File(data, "web.WebExtObj/GetMoreCommentOrReplayInfo.json").writeText(
            "{\"list\": [{}, {}], \"nextPageToken\": \"p2\", \"hasMore\": true}"
        )
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        // The calls are secure (long link): start the link as the app does once signed in.
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        // The service gets the profile through the "profile" extra, and the same intent is later
        // passed to onBind.
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val native = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get()
        // Robolectric does not bind real services, so this registers the created service's binder
        // to be handed back when the app binds to MarsServiceNative.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), native.onBind(intent))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        // No call is sent until the proxy is connected and in state 1.
        waitFor { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        // The foreground flag is set only after the link is up.
        ConnectManagerImpl.getInstance().setForeground(true)

        // The pager is read right after construction, while the first load may already be running;
        // the wait below covers that.
        val pager = HomeCommentNotifyViewModel().getCommentPager()
        waitFor { pager.itemCount == 2 }
        assertEquals(2, pager.itemCount)

        // The append reuses the same two-item answer, so the count moves from 2 to 4.
        pager.loadAppend()
        waitFor { pager.itemCount == 4 }
        assertEquals(4, pager.itemCount)
        // last() gives the most recent request, which is the append, not the first page.
        val second = StandInServer.get().last("web.WebExtObj", "GetMoreCommentOrReplayInfo")
        assertEquals("p2", second.decode(WebExt.GetMoreCommentOrReplayInfoReq::class.java).nextPageToken)
    }

    /**
     * Polls for up to 10 s, each round draining the main looper and then sleeping 20 ms. It
     * returns without error on timeout, so the assertion after each call reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
