package com.talmero.pcgo.im.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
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
 * In a chat room where the user is a plain member (the server's playerType 3), a long press on another
 * member's text message opens the declare sheet with the reactions, operate, report and copy rows, and not the
 * manager's rows (manage, block, pin); a reaction picked there is sent to the server (DeclareMessageAttitude) for
 * the message's seq in the room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatDeclareDialogTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun memberLongPressesAndReacts() {
        val dir = tmp.newFolder("server")
        // the IM service holds a message that member 20002 sent to the room
        ImStart.memberSentToRoom { V2TIMManager.getMessageManager().createTextMessage("hello room") }
        val room = ImStart.room77(dir, """"playerType": 3""")
        val row = ImStart.lastBoardRow(room)
        assertEquals("hello room", row.findViewById<TextView>(R.id.O3)!!.text.toString())
        row.findViewById<View>(R.id.t2)!!.performLongClick()

        val fm = room.supportFragmentManager
        ImStart.waitFor { fm.findFragmentByTag("ChatDeclareDialogFragment")?.view != null }
        val sheet = fm.findFragmentByTag("ChatDeclareDialogFragment")!!.view!!
        val shown = listOf(R.id.operate_view, R.id.manage_view, R.id.block_view, R.id.report_view, R.id.copy_view, R.id.topping_view)
            .map { sheet.findViewById<View>(it)!!.visibility == View.VISIBLE }
        assertEquals(listOf(true, false, false, true, true, false), shown)

        val emojis = sheet.findViewById<RecyclerView>(R.id.emoji_recycler_view)!!
        assertEquals(View.VISIBLE, emojis.visibility)
        emojis.measure(1080, 1920)
        emojis.layout(0, 0, 1080, 1920)
        AppStart.tap(emojis.findViewHolderForAdapterPosition(0)!!.itemView)
        ImStart.waitFor { StandInServer.get().last("chat.ChatRoomExtObj", "DeclareMessageAttitude") != null }
        val req = StandInServer.get().last("chat.ChatRoomExtObj", "DeclareMessageAttitude")
            .decode(ChatRoomExt.DeclareMessageAttitudeReq::class.java)
        assertEquals(77L, req.chatRoomId)
        assertEquals(1L, req.declareList.single().msgSeq)
        assertEquals(1, req.declareList.single().declareList.single().num)
    }
}
