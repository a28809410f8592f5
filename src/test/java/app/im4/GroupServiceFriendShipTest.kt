package app.im4

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.mars.service.MarsServiceProxy
import app.protocol.result.ContinueResult
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.im.ImModuleInit
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.FriendExt
import standin.server.StandInServer
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/** The friend list and a follow go from GroupService (bound by ImModuleInit) to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupServiceFriendShipTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun friendListComesBackAndFollowReachesTheServer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val service = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), service.onBind(intent))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        waitFor { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)
        File(data, "friend.FriendExtObj").mkdirs()
        File(data, "friend.FriendExtObj/friendList.json").writeText("{\"@class\": \"pelbevio.nano.FriendExt\$FriendListRes\", \"list\": [{\"id\": 77, \"created\": 1700}]}")
        ImModuleInit().registerServices()

        val ctrl = ServiceManager.getService(GroupService::class.java).friendShipCtrl
        val answer = AtomicReference<ContinueResult<FriendExt.FriendListRes>>()
        CoroutineScope(Dispatchers.IO).launch { answer.set(ctrl.queryFriendList(1)) }
        waitFor { answer.get() != null }
        val result = answer.get()
        assertTrue(result.toString(), result.isSuccess)
        assertEquals(77L, result.data!!.list[0].id)
        assertEquals(1, StandInServer.get().last("friend.FriendExtObj", "friendList").decode(FriendExt.FriendListReq::class.java).type)

        ctrl.follow(88L, 1, "chat_page")
        waitFor { StandInServer.get().last("friend.FriendExtObj", "friendOper") != null }
        val sent = StandInServer.get().last("friend.FriendExtObj", "friendOper").decode(FriendExt.FriendOperReq::class.java)
        assertEquals(88L, sent.friendId)
        assertEquals(1, sent.type)
        assertEquals("chat_page", sent.source)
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
