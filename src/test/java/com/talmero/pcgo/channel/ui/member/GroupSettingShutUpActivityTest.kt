/*
 * Enters room 77 with playerType 1 and waits for the manage icon to show before tapping the online
 * count, then sets up the mute settings page from the room's application. Server replies are JSON
 * files in a temporary folder. Writing ShutUpMember.json makes the next mute refused, and deleting
 * it lets the retry through. The list is measured and laid out again after each change, so the
 * rows read back carry their current text.
 */
package com.talmero.pcgo.channel.ui.member

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.im4.GroupService
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.common.R
import com.talmero.pcgo.im.ImStart
import com.talmero.setUpStartedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pelbevio.nano.ChatRoomExt
import standin.server.StandInServer
import java.io.File

/**
 * An admin of a chat room taps its online count and gets the mute settings: the members the server
 * lists with their mute state; muting one asks the server and the row turns to "Unmute" (a refusal shows the
 * server's reason and the row stays); "Mute all" mutes the room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GroupSettingShutUpActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun adminMutesMemberAndRoom() {
        val dir = tmp.newFolder("server")
        // Player 502 comes with isShutUp true and 501 without it, so row 0 must read "Mute" and
        // row 1 "Unmute".
        ImStart.write(dir, "chat.ChatRoomExtObj/GetChatRoomJoinPlayer.json",
            """{"list": [{"playerId": 501}, {"playerId": 502, "isShutUp": true}], "flag": 2, "more": false}""")
        val room = ImStart.room77(dir, """"playerType": 1""")
        val manage = room.findViewById<View>(com.talmero.pcgo.im.R.id.img_right)!!
        ImStart.waitFor { manage.visibility == View.VISIBLE }
        AppStart.tap(room.findViewById<TextView>(com.talmero.pcgo.im.R.id.online_num_tv)!!)
        val page = setUpStartedActivity(room.application, GroupSettingShutUpActivity::class.java)

        val list = page.findViewById<RecyclerView>(R.id.shut_up_member_list)!!
        ImStart.waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // row() looks up the holder on each call, so after a new layout it reads the rebound view.
        // The !! throws if that position has no holder.
        fun row(i: Int, id: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id)!!
        assertEquals("ID 501", row(0, R.id.tv_member_id).text.toString())
        assertEquals("Mute", row(0, R.id.tv_shut_up).text.toString())
        assertEquals("Unmute", row(1, R.id.tv_shut_up).text.toString())

        // a refused mute shows the server's reason and leaves the member unmuted
        ImStart.write(dir, "chat.ChatRoomExtObj/ShutUpMember.json", """{"@ret": 41001, "@desc": "not an admin"}""")
        AppStart.tap(row(0, R.id.tv_shut_up))
        // Waiting on the toast text makes sure the refusal has been handled before the row is
        // checked.
        ImStart.waitFor { ShadowToast.getTextOfLatestToast() == "not an admin" }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        assertEquals("Mute", row(0, R.id.tv_shut_up).text.toString())
        File(dir, "chat.ChatRoomExtObj/ShutUpMember.json").delete()

        AppStart.tap(row(0, R.id.tv_shut_up))
        // Layout runs inside the poll because the row is rebound only after the reply arrives. A
        // single layout before waiting could read the old text.
        ImStart.waitFor {
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            row(0, R.id.tv_shut_up).text.toString() == "Unmute"
        }
        val req = StandInServer.get().last("chat.ChatRoomExtObj", "ShutUpMember").decode(ChatRoomExt.ShutUpMemberReq::class.java)
        // The recorded request names player 501, the row that was tapped. The same command value
        // is expected from ShutUpAllMember below.
        assertEquals(501L, req.playerId)
        assertEquals(1, req.command)

        val all = page.findViewById<CheckBox>(R.id.shut_up_all_check)!!
        AppStart.tap(all)
        // The group info for room 77 is fetched once and the wait polls that object's flag. The
        // wait therefore passes only if this instance is updated in place.
        val group = ServiceManager.getService(GroupService::class.java).groupModule.getGroupInfo(77)!!
        ImStart.waitFor { group.allShutUpFlag == 1 }
        assertTrue(all.isChecked)
        assertEquals(1, StandInServer.get().last("chat.ChatRoomExtObj", "ShutUpAllMember")
            .decode(ChatRoomExt.ShutUpAllMemberReq::class.java).command)
    }
}
