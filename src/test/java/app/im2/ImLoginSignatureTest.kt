package app.im2

import com.talmero.AppStart
import android.os.Looper
import app.im4.GroupService
import app.util2.ResourceUtil
import callback.ResultCallback
import com.dalvenix.core.service.ServiceManager
import com.talmero.component.dyim.R
import com.talmero.pcgo.im.ImStart
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** When the server gives no IM signature, the IM login stops with its error and the SDK stays logged out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ImLoginSignatureTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun noSignatureNoLogin() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "friend.FriendExtObj/UserSig.json", """{"@ret": 40001, "@desc": "no signature"}""")
        ImStart.signedIn(dir, loginId = 1000101, accountId = 10001)
        var error: String? = null
        ServiceManager.getService(GroupService::class.java).imModuleLoginCtrl.login(object : ResultCallback<String> {
            override fun onSuccess(data: String?) {
                error = "logged in"
            }

            override fun onError(code: Int, msg: String?) {
                error = msg
            }
        })
        ImStart.waitFor { error != null }
        assertEquals(ResourceUtil.getString(R.string.im_login_fail), error)
        assertNull(V2TIMManager.getInstance().loginUser)
    }

    /** Another account is still logged in to the SDK: the IM login logs it out and then logs the user in. */
    @Test
    fun previousAccountIsLoggedOutThenUserLogsIn() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "friend.FriendExtObj/UserSig.json", """{"sig": "sig-10001"}""")
        ImStart.signedIn(dir, loginId = 1000101, accountId = 10001)
        V2TIMManager.getInstance().login("20002", "sig", null)
        // the IM login of an earlier test in this JVM lies more than its 2 s throttle back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        ServiceManager.getService(GroupService::class.java).imModuleLoginCtrl.login(null)
        ImStart.waitFor { V2TIMManager.getInstance().loginUser == "10001" }
    }
}
