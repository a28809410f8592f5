package app.im.group

import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import android.os.Looper
import app.im4.GroupService
import com.dalvenix.core.service.ServiceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * GroupService.getGroupModule() is ImGroupCtrl: entering a chat room through it (IM logged in)
 * registers the room in its group model, which then is the current group the readers see.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ImGroupCtrlEnterTest {

    @Test
    fun enteringAGroupMakesItTheCurrentGroup() {
        ImStart.imLoggedIn()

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
