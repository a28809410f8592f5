package com.talmero.pcgo.dynamic.detail

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.mars.service.MarsServiceProxy
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.router.RouteTable
import com.google.protobuf.nano.MessageNano
import com.talmero.pcgo.StartRunner
import com.talmero.pcgo.dynamic.detail.view.DynamicDetailTopView
import com.talmero.pcgo.dynamic.detail.view.DynamicDetailView
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
 * The post detail page, opened by its route with the post's tag: it asks the server for the post,
 * shows its title, and with commenting on lists the post's comments under it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartRunner.HostedApplication::class)
class DynamicDetailPageTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeOpensPostWithComments() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "web.WebExtObj").mkdirs()
        File(data, "web.WebExtObj/GetUgcDetail.json").writeText(
            "{\"detail\": {\"commonModule\": {\"title\": \"Boss guide\", \"content\": \"Use the shield\", \"canComment\": true, \"uid\": 5}}}"
        )
        File(data, "web.WebExtObj/GetDynamicComment.json").writeText(
            "{\"@class\": \"pelbevio.nano.WebExt\$GetCommentReplyRes\", \"listReply\": [" +
                "{\"msgId\": 1, \"userId\": 8, \"content\": \"Thanks\"}, {\"msgId\": 2, \"userId\": 9, \"content\": \"Nice\"}]}"
        )
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        // The post calls are secure (long link): start the link as the app does once signed in.
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        val link = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val native = Robolectric.buildService(MarsServiceNative::class.java, link).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), native.onBind(link))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        waitUntil { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)
        RouteTable.install()
        ARouter.init(app)

        val tag = WebExt.DynamicOnlyTag().apply { eventId = 77; eventType = 1; dynamicOwnerId = 5 }
        // The route table maps "/dynamic/post/DynamicDetailActivity" to this page; its login
        // interceptor sends a signed-out run to the login page, so the page's intent is built here.
        val started = Intent(app, DynamicDetailActivity::class.java).putExtra("dynamic_uni", MessageNano.toByteArray(tag))

        val controller = Robolectric.buildActivity(DynamicDetailActivity::class.java, started)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = controller.setup().get()
        waitUntil { find<RecyclerView>(page.mBinding.contentLayout)?.adapter?.itemCount == 2 }

        assertTrue(page.mBinding.contentLayout.getChildAt(0) is DynamicDetailView)
        assertEquals("Boss guide", find<DynamicDetailTopView>(page.mBinding.contentLayout)!!.binding.titleTv.text.toString())
        assertEquals(2, find<RecyclerView>(page.mBinding.contentLayout)!!.adapter!!.itemCount)
        val asked = StandInServer.get().last("web.WebExtObj", "GetUgcDetail")
        assertNotNull(asked)
        assertEquals(77L, asked!!.decode(WebExt.GetUgcDetailReq::class.java).uniqueTag.eventId)
    }

    private inline fun <reified T : View> find(view: View): T? = findOf(T::class.java, view)

    private fun <T : View> findOf(type: Class<T>, view: View): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) findOf(type, view.getChildAt(i))?.let { return it }
        return null
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
