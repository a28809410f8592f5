package com.talmero.pcgo.user.bindphone

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.mars.service.MarsServiceProxy
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.router.RouteTable
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.bindphone.view.UserBindPhoneView
import com.talmero.pcgo.user.bindphone.view.UserSMSCodeView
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
import pelbevio.nano.SmsExt
import standin.server.StandInServer
import storage.KeyValueStore

/**
 * U2: with the bind-phone feature on and no phone bound, the page opened by its route starts on
 * the phone input; "next" asks the SMS server for a code for "dial code-number" and, once it is
 * sent, the page moves on to the SMS code step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserBindPhoneActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        StandInServer.get().setDataDir(tmp.newFolder("server"))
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
        KeyValueStore.getInstance(app).putBoolean("bind_phone_feature", true)
    }

    @Test
    fun phoneInputSendsSmsCodeRequestThenShowsCodeStep() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ARouter.getInstance().build("/user/bindphone/UserBindPhoneActivity").greenChannel().navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertNotNull(started)
        assertEquals(UserBindPhoneActivity::class.java.name, started.component!!.className)
        val controller = Robolectric.buildActivity(UserBindPhoneActivity::class.java, started)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = controller.setup().get()

        val container = page.findViewById<FrameLayout>(R.id.content_container)
        waitFor { container.childCount == 1 && container.getChildAt(0) is UserBindPhoneView }
        page.findViewById<TextView>(R.id.tv_phone_area).text = "86"
        page.findViewById<EditText>(R.id.et_phone).setText("123456")
        page.findViewById<TextView>(R.id.tv_next).performClick()

        waitFor { container.childCount == 1 && container.getChildAt(0) is UserSMSCodeView }
        val req = StandInServer.get().last("sms.SmsExtObj", "GetSMSCode").decode(SmsExt.SmsCodeReq::class.java)
        assertEquals("86-123456", req.phone)
        assertEquals(1, page.viewModel.getPageStatus().value)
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
