package com.talmero.pcgo.im.ui

import com.talmero.AppStart
import android.widget.EditText
import android.widget.TextView
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.msgGroup.input.GameChatInputView
import app.push.PushMsgFilter
import app.report2.ReporterInternal
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.ChatRoomExt
import standin.server.StandInServer

/**
 * The chat-room route enters the room through the server (its name and online count
 * show; the join is reported; a first entry turns the room's do-not-disturb off on the server), logs into IM, and a text typed in the room's input goes out to the room's IM group and shows on its board;
 * While the room is open, a push filtered for it is held back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatRoomActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeEntersRoomAndSendsText() {
        val dir = tmp.newFolder("server")
        val room = ImStart.room77(dir)
        ImStart.waitEntered(room)
        assertEquals("12", room.findViewById<TextView>(R.id.online_num_tv)!!.text.toString())
        assertEquals(77L, StandInServer.get().last("chat.ChatRoomExtObj", "EnterChatRoom")
            .decode(ChatRoomExt.EnterChatRoomReq::class.java).chatRoomId)
        ImStart.waitFor { ReporterInternal.sent().any { it.first == "dy_join_group" && it.second["result"] == "success" } }
        assertEquals(listOf("77", "Room 77"), ReporterInternal.sent().last { it.first == "dy_join_group" }.second.let { listOf(it["chat_room_id"], it["chat_room_name"]) })
        ImStart.waitFor { StandInServer.get().last("chat.ChatRoomExtObj", "SetChatRoomDisturbing") != null }
        val dnd = StandInServer.get().last("chat.ChatRoomExtObj", "SetChatRoomDisturbing").decode(ChatRoomExt.SetChatRoomDisturbingReq::class.java)
        assertEquals(listOf(77L, false), listOf(dnd.chatRoomId, dnd.noDisturbing))
        ImStart.joinRoomGroup()
        val input = room.findViewById<GameChatInputView>(R.id.chat_input_view)!!
        input.findViewById<EditText>(R.id.edt_input)!!.setText("hi room")
        input.sendMessage()
        assertEquals("hi room", ImStart.lastBoardRow(room).findViewById<TextView>(R.id.O3)!!.text.toString())

        // A push for this room is held back while its screen is open, one for another room is not
        val filter = PushMsgFilter()
        assertTrue(filter.matchesMessage(RemoteMessage.Builder("app").addData("msg_filter_chat_room", "5;77").build()))
        assertFalse(filter.matchesMessage(RemoteMessage.Builder("app").addData("msg_filter_chat_room", "78").build()))
    }
}
