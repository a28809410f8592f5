/*
 * Writes a canned friendList answer into the server data folder and signs in against it. It then
 * calls GroupService's friendship controller: a coroutine on Dispatchers.IO runs the list query
 * while the test thread pumps the main looper through waitFor. The follow is checked by decoding
 * the last friendOper request StandInServer received.
 */
package app.im4

import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import android.os.Looper
import app.protocol.result.ContinueResult
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.im.ImModuleInit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.FriendExt
import standin.server.StandInServer
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/** The friend list and a follow go from GroupService (bound by ImModuleInit) to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GroupServiceFriendShipTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun friendListComesBackAndFollowReachesTheServer() {
        val data = tmp.newFolder("server")
        File(data, "friend.FriendExtObj").mkdirs()
        // "@class" names the response type to build; its single friend, id 77, must come back in
        // the query result.
        File(data, "friend.FriendExtObj/friendList.json").writeText("{\"@class\": \"pelbevio.nano.FriendExt\$FriendListRes\", \"list\": [{\"id\": 77, \"created\": 1700}]}")
        ImStart.signedIn(data, loginId = 1000101, accountId = 10001)

        val ctrl = ServiceManager.getService(GroupService::class.java).friendShipCtrl
        val answer = AtomicReference<ContinueResult<FriendExt.FriendListRes>>()
        // queryFriendList suspends, so it runs in an IO coroutine. The AtomicReference carries the
        // result across threads, and null means the query has not finished.
        CoroutineScope(Dispatchers.IO).launch { answer.set(ctrl.queryFriendList(1)) }
        waitFor { answer.get() != null }
        val result = answer.get()
        // Passing result.toString() as the message shows the failure's detail if the query did not
        // succeed.
        assertTrue(result.toString(), result.isSuccess)
        assertEquals(77L, result.data!!.list[0].id)
        // The login's own queries (types 4 and 2) may reach the server after this one.
        assertTrue(StandInServer.get().received().filter { it.func == "friendList" }.any { it.decode(FriendExt.FriendListReq::class.java).type == 1 })

        // follow takes no callback, so success is judged by the request the server received.
        ctrl.follow(88L, 1, "chat_page")
        waitFor { StandInServer.get().last("friend.FriendExtObj", "friendOper") != null }
        val sent = StandInServer.get().last("friend.FriendExtObj", "friendOper").decode(FriendExt.FriendOperReq::class.java)
        assertEquals(88L, sent.friendId)
        assertEquals(1, sent.type)
        assertEquals("chat_page", sent.source)
    }

    /**
     * Polls done() for up to 10 s, idling the main looper between 10 ms sleeps so main-thread
     * callbacks can run. The final assert checks done() once more, so a timeout fails with "timed
     * out" instead of passing.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
