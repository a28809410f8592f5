/*
 * Walks through blocking a chat-room member by hand. A user card reply and a hello message from
 * member 20002 are set up, the room is opened with playerType 3, and the member's avatar on the
 * last board row is clicked. The test then taps through the card's more button, the block row and
 * the result dialog. Each step waits on the fragment's view or the server's record of
 * GetUserCardV2 and ShieldUser, and the test ends once the last board row changes its view type.
 */
package im.group.observer

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.view.avatar.AvatarContainerHolder
import com.talmero.AppStart
import com.talmero.component.dyim.ui.ImMessagePanelView
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.msgGroup.widget.avatar.ImComposeAvatarView
import com.talmero.pcgo.user.R as UserR
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.ChatRoomExt
import standin.server.StandInServer

/**
 * In a chat room, a member's avatar opens the user card (as page 2); its more menu's block row sends ShieldUser
 * (shield type 4) for the member, and once the result dialog is confirmed the room's state observer turns the
 * member's messages on the board into shielded rows (type 18).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GroupShieldUserTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun blockedMembersMessagesAreShielded() {
        val dir = tmp.newFolder("server")
        // The card reply gives player 20002, the same member whose message is posted next, so the
        // card that opens from that row is theirs.
        ImStart.write(dir, "user.UserExtObj/GetUserCardV2.json",
            """{"@class": "pelbevio.nano.UserExt${'$'}UserCardV2Res", "player": {"id": 20002, "nickname": "Ann"}}""")
        ImStart.memberSentToRoom { V2TIMManager.getMessageManager().createTextMessage("hello room") }
        val room = ImStart.room77(dir, """"playerType": 3""")
        val row = ImStart.lastBoardRow(room)
        val list = room.findViewById<ImMessagePanelView>(R.id.messagePanelView)!!.recyclerView
        // The last row is the member's hello; its type is 4 now and is checked again after the
        // block.
        val last = list.adapter!!.itemCount - 1
        assertEquals(4, list.adapter!!.getItemViewType(last))
        row.findViewById<ImComposeAvatarView>(R.id.Z0)!!.getHolder<AvatarContainerHolder>(AvatarContainerHolder::class.java)!!.getAvatarView().performClick()

        val fm = room.supportFragmentManager
        // Both the card's view and its GetUserCardV2 request are awaited, so the card has its data
        // before the more button is tapped.
        ImStart.waitFor { frag(fm, "UserInfoCardDialog")?.view != null && StandInServer.get().last("user.UserExtObj", "GetUserCardV2") != null }
        AppStart.tap(frag(fm, "UserInfoCardDialog")!!.requireView().findViewById<View>(UserR.id.more_button)!!)
        ImStart.waitFor { frag(fm, "UserInfoCardMoreMenuDialog")?.view != null }
        val menu = frag(fm, "UserInfoCardMoreMenuDialog")!!.requireView()
        assertEquals("Info block", menu.findViewById<TextView>(UserR.id.tv_ban)!!.text.toString())
        AppStart.tap(menu.findViewById<View>(UserR.id.fl_ban)!!)

        ImStart.waitFor { StandInServer.get().last("chat.ChatRoomExtObj", "ShieldUser") != null }
        val req = StandInServer.get().last("chat.ChatRoomExtObj", "ShieldUser").decode(ChatRoomExt.ShieldUserReq::class.java)
        // Target 20002, shield type 4 and cancel false mark this request as a block rather than an
        // unblock.
        assertEquals(listOf(20002L, 4, false), listOf(req.targetId, req.typeId, req.cancel))
        ImStart.waitFor { frag(fm, "DoShieldUserResultDialog")?.view != null }
        AppStart.tap(frag(fm, "DoShieldUserResultDialog")!!.requireView().findViewById<View>(com.talmero.pcgo.common.R.id.g)!!)
        // The wait reads the same position as before, so the row whose type turns to 18 is the one
        // that was type 4.
        ImStart.waitFor { list.adapter!!.getItemViewType(last) == 18 }
    }

    /**
     * Returns the first fragment whose tag starts with the given name, or null, so a tag with
     * anything after the name still matches.
     */
    private fun frag(fm: FragmentManager, tag: String) = fm.fragments.firstOrNull { it.tag?.startsWith(tag) == true }
}
