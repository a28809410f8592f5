package com.talmero.pcgo.im.ui.chat

import android.app.Application
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.user.ctrl.UserService2
import app.util2.ScreenUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.router.RouteTable
import com.dalvenix.core.service.ServiceManager
import com.talmero.component.dyim.ui.ImMessagePanelView
import com.talmero.pcgo.app.AppInit
import com.talmero.pcgo.im.ImModuleInit
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.msgGroup.input.ChatInputView
import com.talmero.setUpStartedActivity
import imservice.ImServiceProvider
import listener.ImLoginLifeListener
import module.ModuleLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * I1, the one-to-one chat page: the chat route opens ChatActivity for a friend, and a text typed
 * into its input and sent goes out through the input's presenter and shows as a row of the page's
 * message list, bound by the row class MessageRegistry gives the self text message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatActivityRouteTest {

    private fun idle(ms: Long = 300) {
        Thread.sleep(ms)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun routeOpensChatAndSentTextShowsInList() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        ScreenUtils.setContextProvider { app }
        RouteTable.install()
        ARouter.init(app)
        AppInit().registerServices()
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.user.UserModuleInit")
        ImModuleInit().registerServices()
        val session = ServiceManager.getService(UserService2::class.java).userSession
        session.loginInfo.token = "tok"
        session.userInfo.userId = 1000101L
        val im = ServiceManager.getService(ImServiceProvider::class.java)
        if (!im.imLoginCtrl().isLogin()) {
            val loggedIn = CountDownLatch(1)
            im.imLoginCtrl().init(1400000001, object : ImLoginLifeListener {
                override suspend fun getSignature(identify: String): String = "sig-$identify"
                override fun onImLoginSuccess() = loggedIn.countDown()
                override fun onImLoginError(code: Int, msg: String) {}
            })
            im.imLoginCtrl().imLogin("1000101")
            assertTrue(loggedIn.await(5, TimeUnit.SECONDS))
        }

        ARouter.getInstance().build("/im/chatActivity")
            .withString("FriendBean", """{"id":50005,"name":"Ava","icon":""}""")
            .navigation(app)
        val page = setUpStartedActivity(app, ChatActivity::class.java)
        idle()
        assertEquals("Ava", page.findViewById<TextView>(R.id.name_tv).text.toString())

        val input = page.findViewById<ChatInputView>(R.id.chat_input_view)
        input.findViewById<EditText>(R.id.edt_input).setText("hello Ava")
        input.sendMessage()
        idle()

        val list = page.findViewById<ImMessagePanelView>(R.id.messagePanelView).recyclerView
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("hello Ava", row.findViewById<TextView>(R.id.O3).text.toString())
    }
}
