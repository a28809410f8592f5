/*
 * Drives the kick-out mode of the member list from the home screen. The member service opens the
 * dialog for room 77 with a callback that stores the picked list and the changed flag in result.
 * The DeleteMember reply file holds a refusal for the first save and is deleted before the second
 * save, which succeeds. result stays null after the first save and is set after the second, so the
 * callback runs only on a successful save.
 */
package com.talmero.pcgo.channel.memberlist

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.common.MemberType
import app.chat.member.MemberListEnterParams
import channel.community.CommunityMemberService
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.ChatRoomExt
import pelbevio.nano.Common
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/** A manager mode of the member list and its save. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class MemberListManagerModeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * A manager mode (kick out) opened by the member service: save sends the picked members' removal one by one;
     * a refusal keeps the list open and reports nothing, a success closes it and hands the pick on as a change.
     */
    @Test
    fun kickOutSavesPickedMembers() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "chat.ChatRoomExtObj/GetChatRoomMembers.json",
            """{"members": [{"uid": 501, "name": "Ann"}, {"uid": 502, "name": "Bob"}, {"uid": 503, "name": "Cid"}]}""")
        // The refusal is written before the dialog opens, so the first save meets it.
        ImStart.write(dir, "chat.ChatRoomExtObj/DeleteMember.json", """{"@ret": 31001, "@desc": "no right"}""")
        ImStart.write(dir, "userstatus.UserStatusExtObj/Login.json", """{"accountId": 10001}""")
        val home = AppStart.toHome(dir) as FragmentActivity
        var result: Pair<List<Common.CommunityJoinedMember>, Boolean>? = null
        ServiceManager.getService(CommunityMemberService::class.java)
            .openDialog(MemberListEnterParams(77L, 5, MemberType.KILL_OUT_CHAT_GROUP_MEMBER)) { list, changed -> result = list to changed }
        var dialog: MemberListDialogFragment? = null
        ImStart.waitFor {
            dialog = home.supportFragmentManager.findFragmentByTag("MemberListDialogFragment") as MemberListDialogFragment?
            dialog?.view != null
        }
        val view = dialog!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.member_list_recycler_view)!!
        ImStart.waitFor { list.adapter!!.itemCount == 3 }
        // Rows 0 and 2 are Ann and Cid. They are the names expected in the result and the removals
        // expected in the order 501, then 503.
        tap(list, 0)
        tap(list, 2)
        AppStart.tap(view.findViewById<TextView>(R.id.save_tv)!!)
        ImStart.waitFor { StandInServer.get().received().any { it.func == "DeleteMember" } }
        // the save button takes one tap in 800 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(900)
        assertNull(result)
        assertNotNull(home.supportFragmentManager.findFragmentByTag("MemberListDialogFragment"))

        File(dir, "chat.ChatRoomExtObj/DeleteMember.json").delete()
        // With the recorded requests cleared, the filter below sees only the second save's
        // DeleteMember calls.
        StandInServer.get().clearReceived()
        AppStart.tap(view.findViewById<TextView>(R.id.save_tv)!!)
        ImStart.waitFor { result != null }
        assertEquals(listOf("Ann", "Cid"), result!!.first.map { it.name })
        assertEquals(true, result!!.second)
        val removed = StandInServer.get().received().filter { it.func == "DeleteMember" }
            .map { it.decode(ChatRoomExt.DeleteMemberReq::class.java) }
        // Requests are listed in the order received, so [501, 503] checks one removal per picked
        // member, in list order.
        assertEquals(listOf(501L, 503L), removed.map { it.playerId })
        assertEquals(77L, removed[0].chatRoomId)
    }

    /**
     * A layout is needed before view holders exist; without it the lookup returns null and the !!
     * throws.
     */
    private fun tap(list: RecyclerView, position: Int) {
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        AppStart.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }
}
