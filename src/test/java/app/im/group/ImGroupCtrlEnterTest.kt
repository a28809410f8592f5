package app.im.group

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.im4.GroupService
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.home.HomeModuleInit
import com.talmero.pcgo.im.ImModuleInit
import imservice.ImServiceProvider
import listener.ImLoginLifeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * GroupService.getGroupModule() is ImGroupCtrl: entering a chat room through it (IM logged in)
 * registers the room in its group model, which then is the current group the readers see.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImGroupCtrlEnterTest {

    @Test
    fun enteringAGroupMakesItTheCurrentGroup() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        ImModuleInit().registerServices()
        HomeModuleInit().registerServices()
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

        val module = ServiceManager.getService(GroupService::class.java).groupModule
        assertTrue(module is ImGroupCtrl)
        assertNull(module.getCurrentGroup())

        module.fetchMembers(42L, 6, null)
        val end = System.currentTimeMillis() + 5000
        while (module.getCurrentGroup() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val current = module.getCurrentGroup()!!
        assertEquals(6, current.roomType)
        assertEquals(current, module.getGroupInfo(42L))
    }
}
