package com.talmero.pcgo.user.setting.function

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.mars.service.MarsServiceProxy
import app.user.ctrl.UserService2
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.router.RouteTable
import com.dalvenix.core.service.ServiceManager
import com.facebook.FacebookSdk
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.setting.function.widget.UserDeleteAccountDeletedView
import com.talmero.pcgo.user.setting.function.widget.UserDeleteAccountDescView
import com.talmero.pcgo.user.setting.function.widget.UserDeleteAccountSelectTypeView
import com.talmero.pcgo.user.setting.function.widget.UserDeleteAccountSmsVerifyView
import com.talmero.setUpStartedActivity
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import module.ModuleLoader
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
import pelbevio.nano.AuthExt
import standin.server.StandInServer
import storage.KeyValueStore
import java.io.File

/**
 * U26: the delete-account page opened by its route goes description -> choice of proof -> SMS
 * check; a code for the bound phone is sent to the server as proof type 3 and the deleted page
 * follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDeleteAccountActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        // The host's part (the SDK's init provider); its background fetches are not run here.
        FacebookSdk.setExecutor { }
        FacebookSdk.setApplicationId("1")
        FacebookSdk.setClientToken("test")
        FacebookSdk.sdkInitialize(app)
        val data = tmp.newFolder("server")
        File(data, "auth.AuthExtObj").mkdirs()
        File(data, "auth.AuthExtObj/SubmitCancelAccount.json").writeText("""{"finishTimestamp": 4102444800}""")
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
        KeyValueStore.getInstance(app).putBoolean("login_or_del_by_phone", true)
        ServiceManager.getService(UserService2::class.java).userSession.userInfo.apply {
            userId = 42
            phone = "86-123456"
        }
    }

    @Test
    fun smsProofDeletesAccountAndShowsDeletedPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ARouter.getInstance().build("/user/setting/function/UserDeleteAccountActivity").greenChannel().navigation(app)
        val page = setUpStartedActivity(app, UserDeleteAccountActivity::class.java)
        val container = page.findViewById<FrameLayout>(R.id.container)

        waitFor { container.getChildAt(0) is UserDeleteAccountDescView }
        page.findViewById<View>(R.id.tv_continue).performClick()
        waitFor { container.getChildAt(0) is UserDeleteAccountSelectTypeView }
        page.findViewById<View>(R.id.option_five_text).performClick()
        waitFor { container.getChildAt(0) is UserDeleteAccountSmsVerifyView }

        page.findViewById<TextView>(R.id.action_text).text = "86"
        page.findViewById<EditText>(page.resources.getIdentifier("edt_phone_num", "id", page.packageName)).setText("123456")
        page.findViewById<EditText>(R.id.edit_code_num).setText("2468")
        page.findViewById<View>(R.id.hint_text).performClick()

        waitFor { container.getChildAt(0) is UserDeleteAccountDeletedView }
        val req = StandInServer.get().last("auth.AuthExtObj", "SubmitCancelAccount")
            .decode(AuthExt.SubmitCancelAccountReq::class.java)
        assertEquals(3, req.authenticationType)
        assertEquals("2468", req.code)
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
