/*
 * Builds the name activity straight from an intent carrying a serialized CommunityDetail for
 * community 12, named "Old". First it brings up the long-link connection: a MarsServiceNative
 * built under Robolectric is bound for that component, the connect manager and service proxy are
 * started, and the test waits until the proxy is connected in state 1. The shown name is then
 * replaced with padded text and the title bar's right button confirms it. Once the activity
 * finishes, both the ModCommunitySetting request and the result intent are checked.
 */
package com.talmero.pcgo.home.community.setting

import android.app.Activity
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
import com.google.protobuf.nano.MessageNano
import com.talmero.AppStart
import com.talmero.pcgo.StartRunner
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.Common
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File

/**
 * The community name page (opened by class name from the community settings) shows the current
 * name, sends the edited one for the community and hands the renamed community back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartRunner.HostedApplication::class)
class HomeCommunitySettingNameActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun confirmSendsNewName() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "web.WebExtObj").mkdirs()
        // The answer is an empty object; the checks read only the request that was sent and the
        // page's own result, not any field of the reply.
        File(data, "web.WebExtObj/ModCommunitySetting.json").writeText("{}")
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        // The setting call is secure (long link): start the link as the app does once signed in.
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        // The profile just set is passed as an extra, so the built service gets that same profile.
        val link = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val native = Robolectric.buildService(MarsServiceNative::class.java, link).create().get()
        // Binding this component now returns the created service's binder, so the proxy binds to
        // this in-process instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), native.onBind(link))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        // Waits until the proxy reports a connection and state 1 before the page is opened and can
        // send anything.
        waitUntil { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)

        val detail = WebExt.CommunityDetail().apply { baseInfo = Common.CommunityBase().apply { communityId = 12; name = "Old" } }
        // The detail goes in as protobuf-nano bytes under key_community_data, the same key the
        // result comes back under.
        val intent = Intent().setClassName(app, "com.talmero.pcgo.home.community.setting.HomeCommunitySettingNameActivity")
            .putExtra("key_community_data", MessageNano.toByteArray(detail))
        val page = Robolectric.buildActivity(HomeCommunitySettingNameActivity::class.java, intent).setup().get()
        assertEquals("Old", page.mBinding.tvContent.text.toString())

        // The surrounding spaces test trimming: the sent name is expected to be "Chess Club".
        page.mBinding.tvContent.text = " Chess Club "
        AppStart.tap(page.mBinding.include.tvRight)
        // Finishing marks the end of the confirm flow, after which the sent request and the result
        // can be read.
        waitUntil { page.isFinishing }

        assertTrue(page.isFinishing)
        val sent = StandInServer.get().last("web.WebExtObj", "ModCommunitySetting")!!.decode(WebExt.ModCommunitySettingReq::class.java)
        assertEquals("Chess Club", sent.name)
        assertEquals(12, sent.communityId)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The result carries the whole detail back as bytes, parsed as the same message type, with
        // the name updated to the trimmed value.
        val back = WebExt.CommunityDetail.parseFrom(shadowOf(page).resultIntent.getByteArrayExtra("key_community_data"))
        assertEquals("Chess Club", back.baseInfo.name)
    }

    /**
     * Checks done, idling the main looper and sleeping 20 ms between checks, for up to 10 s. It
     * returns quietly on timeout, so the assertions that follow report the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
