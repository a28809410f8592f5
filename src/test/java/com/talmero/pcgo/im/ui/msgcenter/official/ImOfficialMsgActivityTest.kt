/*
 * Checks that the system-messages route starts ImOfficialMsgActivity and that the page lists the
 * server's first page. The answer to GetMoreSystemFeedbackV2 is written as a JSON file before the
 * app starts. The route's intent is taken from the shadow application and the activity is built
 * from it. The local waitFor then turns the main looper until the adapter holds both messages.
 */
package com.talmero.pcgo.im.ui.msgcenter.official

import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.im.R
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

/** The system messages page opens by its route and lists the first page the server sends. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ImOfficialMsgActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeOpensPageThatListsServerMessages() {
        val data = tmp.newFolder("server")
        File(data, "friend.FriendExtObj").mkdirs()
        // Two messages with hasMore false: the expected count of 2 and the first row's "Welcome"
        // both come from this answer.
        File(data, "friend.FriendExtObj/GetMoreSystemFeedbackV2.json").writeText(
            "{\"lastId\": 9, \"hasMore\": false, \"systems\": [" +
                "{\"userId\": 5, \"content\": \"Welcome\", \"createTime\": 0, \"messageId\": 11}," +
                "{\"userId\": 6, \"content\": \"Second\", \"createTime\": 0, \"messageId\": 10}]}"
        )
        val app = ImStart.signedIn(data, loginId = 1000101, accountId = 10001)

        ARouter.getInstance().build("/im/ui/SystemOfficialMsgActivity").greenChannel().navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ImOfficialMsgActivity::class.java.name, started.component!!.className)
        val controller = Robolectric.buildActivity(ImOfficialMsgActivity::class.java, started)
        // The theme is set on the unstarted activity so it is in place when setup runs onCreate
        // and inflates the layout.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = controller.setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }

        // The request asks from lastId 0, not the 9 that the answer returns.
        assertEquals(0, StandInServer.get().last("friend.FriendExtObj", "GetMoreSystemFeedbackV2")
            .decode(FriendExt.GetMoreSystemFeedbackV2Req::class.java).lastId)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Welcome", first.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    /**
     * Polls for up to ten seconds, draining the main looper and sleeping 10 ms between checks; the
     * final assert calls done again, so a success that comes just at the deadline still passes.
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
