package com.talmero.pcgo.user.feedback

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.mars.service.MarsServiceProxy
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.router.RouteTable
import com.talmero.pcgo.user.R
import com.talmero.setUpStartedActivity
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import log.LogPaths
import module.ModuleLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The feedback page opened by its route (Settings) lists the suggestion types the server gives;
 * a submission with a type and a text bundles the logs for upload and, as the upload store is not
 * set up here, ends with the loader hidden and the page still open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedBackActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        LogPaths.rootPath = app.filesDir.absolutePath
        File(LogPaths.getXlogDir()).mkdirs()
        File(LogPaths.getXlogDir(), "app_20261217.log").writeText("line\n")
        val data = tmp.newFolder("server")
        File(data, "gameLog.ReportDataExtObj").mkdirs()
        File(data, "gameLog.ReportDataExtObj/ListSuggestionType.json").writeText(
            """{"suggestionTypes": [{"type": 1, "info": "Lag"}, {"type": 2, "info": "Crash"}]}"""
        )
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
    fun routeListsTypesAndFailedUploadHidesLoader() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ARouter.getInstance().build("/user/feedback/FeedBackActivity").greenChannel().navigation(app)
        val page = setUpStartedActivity(app, FeedBackActivity::class.java)

        val types = page.findViewById<RecyclerView>(R.id.rv_tag)
        waitFor { types.adapter!!.itemCount == 2 }
        page.runOnUiThread { (types.adapter as FeedBackAdapter).selectPosition(1) }
        page.findViewById<EditText>(R.id.et_content).setText("the game stutters")
        page.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.loading_view).visibility)

        waitFor { page.findViewById<View>(R.id.loading_view).visibility == View.GONE }
        assertFalse(page.isFinishing)
        assertEquals(2, (types.adapter as FeedBackAdapter).getSelectedType()!!.type)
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
