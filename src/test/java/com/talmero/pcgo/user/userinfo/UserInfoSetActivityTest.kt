package com.talmero.pcgo.user.userinfo

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.mars.service.MarsServiceProxy
import app.util2.ResourceUtil
import appstate.AppState
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.router.RouteTable
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.userinfo.dialog.UserInfoSexChooseDialogFragment
import com.alibaba.android.arouter.launcher.ARouter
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
import standin.server.StandInServer
import java.io.File

/**
 * U33: the new-user profile form takes the random names the user server sends (the dice button
 * fills the nickname with the first one), and the sex field opens the sex choice and shows the
 * label of the picked value.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserInfoSetActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "user.UserExtObj").mkdirs()
        File(data, "user.UserExtObj/RandPlayerName.json").writeText("""{"randNames": ["Alice", "Bob"]}""")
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
    }

    @Test
    fun randomNameFillsNicknameAndSexChoiceShowsLabel() {
        AppState.init()
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.startActivity(Intent(app, UserInfoSetActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val page = setUpStartedActivity(app, UserInfoSetActivity::class.java)

        waitFor { StandInServer.get().last("user.UserExtObj", "RandPlayerName") != null }
        val nickname = page.findViewById<EditText>(R.id.et_nickname)
        val dice = page.findViewById<TextView>(R.id.iv_random_name)
        val end = System.currentTimeMillis() + 10000
        while (nickname.text.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(850) // a tap within 800 ms of the one before is dropped (and restarts the wait)
            dice.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Alice", nickname.text.toString())

        page.findViewById<TextView>(R.id.tv_sex_content).performClick()
        waitFor { page.supportFragmentManager.fragments.any { it is UserInfoSexChooseDialogFragment } }
        val sheet = page.supportFragmentManager.fragments.first { it is UserInfoSexChooseDialogFragment } as UserInfoSexChooseDialogFragment
        val dialog = sheet.dialog as AlertDialog
        dialog.listView.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ResourceUtil.getString(R.string.q1), page.findViewById<TextView>(R.id.tv_sex_content).text.toString())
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
