/*
 * Serves a friend list of two entries: id 77 created 1800 and id 55 created 1700. It then signs in
 * and hosts FriendFragment with ft_type 2 in a bare AppCompat activity. It waits for the
 * fragment's list to hold two rows and checks that a friendList request of type 2 reached the
 * server. It then lays the list out and reads each row's name text. The private waitFor drives the
 * main looper until a condition holds or ten seconds pass.
 */
package com.talmero.pcgo.im.ui.friend

import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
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

/** The friends tab asks the server for friends (type 2) and shows them, newest friendship first. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class FriendFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun friendTabListsServerFriends() {
        val data = tmp.newFolder("server")
        // The answer file sits under a folder named for the server object, so that folder is made
        // before the file is written.
        File(data, "friend.FriendExtObj").mkdirs()
        File(data, "friend.FriendExtObj/friendList.json").writeText(
            "{\"@class\": \"pelbevio.nano.FriendExt\$FriendListRes\", \"list\": [{\"id\": 77, \"created\": 1800}, {\"id\": 55, \"created\": 1700}]}"
        )
        ImStart.signedIn(data, loginId = 1000101, accountId = 10001)

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup because AppCompatActivity needs a Theme.AppCompat theme
        // when its views are built.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = FriendFragment().apply { arguments = Bundle().apply { putInt("ft_type", 2) } }
        // commitNow runs the transaction at once, so requireView below already has the fragment's
        // view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }

        // The login's own friend queries (types 4 and 2) may come after the tab's.
        assertTrue(StandInServer.get().received().filter { it.func == "friendList" }.any { it.decode(FriendExt.FriendListReq::class.java).type == 2 })
        // measure(0, 0) passes UNSPECIFIED specs; the layout call then gives the list bounds and
        // creates the row holders that findViewHolderForAdapterPosition returns.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val names = (0 until 2).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.name_tv).text.toString()
        }
        // Rows carry only the id until a name is known; created 1800 sorts before 1700.
        assertEquals(listOf("77", "55"), names)
    }

    /**
     * Runs queued main-looper tasks and sleeps 10 ms in turn until done holds or 10000 ms pass,
     * then checks done once more, so a timeout fails here with "timed out" rather than later on a
     * null.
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
