/*
 * Writes the server's replies as JSON files into a temporary folder, enters room 77 through
 * ImStart, types "@" with the cursor after it, and polls until the dialog's view exists. The list
 * is then read through its adapter, and the StandInServer's recorded request is decoded to check
 * what was asked. After that the test types a search and taps the first row. Each step waits for
 * the state it needs, since the loading, the server calls and the dialog's close finish
 * asynchronously.
 */
package com.talmero.pcgo.channel.memberlist

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.talmero.AppStart
import com.talmero.pcgo.channel.memberlist.adapter.MemberListAdapter
import com.talmero.pcgo.common.ui.widget.CommonSearchView
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.ChatRoomExt
import pelbevio.nano.SearchExt
import standin.server.StandInServer

/**
 * An @ typed in a chat room's input opens the room's member list (the server's members, a page
 * of 30 asked for); a search shows the server's matches, and the member tapped (a single pick) closes the list
 * and goes into the input as a mention.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class MemberListDialogFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun atInRoomListsSearchesAndPicksMember() {
        val dir = tmp.newFolder("server")
        // The room has three members here and the search reply has only one. The adapter going
        // from three names to ["Annie"] therefore shows that the search reply replaced the room's
        // list.
        ImStart.write(dir, "chat.ChatRoomExtObj/GetChatRoomMembers.json",
            """{"members": [{"uid": 501, "name": "Ann"}, {"uid": 502, "name": "Bob"}, {"uid": 503, "name": "Annie"}]}""")
        ImStart.write(dir, "search.SearchExtObj/SearchChatRoomMembers.json", """{"members": [{"uid": 503, "name": "Annie"}]}""")
        val room = ImStart.room77(dir)
        ImStart.waitEntered(room)

        val input = room.findViewById<EditText>(R.id.edt_input)!!
        input.setText("@")
        // The cursor sits after the "@", where typing would leave it.
        input.setSelection(1)
        var dialog: MemberListDialogFragment? = null
        ImStart.waitFor {
            // waitFor repeats this lookup by tag until the fragment is added and its view is
            // created.
            dialog = room.supportFragmentManager.findFragmentByTag("MemberListDialogFragment") as MemberListDialogFragment?
            dialog?.view != null
        }
        val view = dialog!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.member_list_recycler_view)!!
        val adapter = list.adapter as MemberListAdapter
        ImStart.waitFor { adapter.itemCount == 3 }
        assertEquals(listOf("Ann", "Bob", "Annie"), adapter.getItems().map { it.name })
        val req = StandInServer.get().last("chat.ChatRoomExtObj", "GetChatRoomMembers").decode(ChatRoomExt.GetChatRoomMembersReq::class.java)
        assertEquals(77L, req.chatRoomId)
        assertEquals(30, req.pageNum)

        view.findViewById<CommonSearchView>(R.id.header_bar)!!.editText.setText("Anni")
        ImStart.waitFor { adapter.getItems().map { it.name } == listOf("Annie") }
        assertEquals("Anni", StandInServer.get().last("search.SearchExtObj", "SearchChatRoomMembers")
            .decode(SearchExt.SearchChatRoomMembersReq::class.java).searchMsg)

        // After the search only Annie is listed, so position 0 is Annie. The input then reads
        // "@Annie " with a trailing space, and the dialog is removed.
        tap(list, 0)
        ImStart.waitFor { input.text.toString() == "@Annie " }
        ImStart.waitFor { room.supportFragmentManager.findFragmentByTag("MemberListDialogFragment") == null }
    }
    /**
     * Measuring and laying out at 1080x1920 makes the RecyclerView create view holders. Without
     * them findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun tap(list: RecyclerView, position: Int) {
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        AppStart.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }
}
