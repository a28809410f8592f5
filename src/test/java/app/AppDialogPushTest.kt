package app

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.AssetsExt
import pelbevio.nano.NodeExt
import standin.server.StandInServer

/**
 * After a logged-in start, server dialog pushes (600036) show one at a time on the home screen:
 * the first push's title and content show, and a second push waits until the first is closed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class AppDialogPushTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun pushedDialogsShowOneAtATime() {
        val home = UserJobs.toHomeLoggedIn(tmp.newFolder("server")) as FragmentActivity
        val push = { json: String -> StandInServer.get().push(600036, NodeExt.CltGamingDialog::class.java, json) }
        val shown = {
            home.supportFragmentManager.fragments.filterIsInstance<NormalAlertDialogFragment>()
                .filter { it.dialog?.isShowing == true }.map { it.dialog!! }
        }
        push("""{"title": "First", "content": "Servers restart at 3"}""")
        UserJobs.waitFor { shown().isNotEmpty() }
        push("""{"title": "Second", "content": "A new game is in"}""")
        // A money push after it: once its gold is in, the second dialog push has been handled.
        StandInServer.get().push(1300101, AssetsExt.AssetsMoney::class.java, "{\"gold\": 500}")
        UserJobs.waitFor { ServiceManager.getService(UserService2::class.java).userSession.userInfo.gold == 500 }
        assertEquals(1, shown().size)
        assertTrue(AppStart.texts(shown()[0].window!!.decorView).containsAll(listOf("First", "Servers restart at 3")))

        AppStart.tap(shown()[0].findViewById<View>(R.id.g)!!)
        UserJobs.waitFor { shown().any { "Second" in AppStart.texts(it.window!!.decorView) } }
        assertEquals(1, shown().size)
    }
}
