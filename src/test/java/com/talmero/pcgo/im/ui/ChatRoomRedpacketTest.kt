package com.talmero.pcgo.im.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalvenix.core.app.BaseApp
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
 * A red-packet message that another member sent to the room shows on the board; a tap on it asks the
 * server for that packet (GetRedPacket with the message's packet id) and shows the user's own coins and
 * the receivers in the result dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatRoomRedpacketTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun tapOpensThePacket() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "chat.ChatRoomExtObj/GetRedPacket.json", """{"redPacket": {
            "self": {"receiver": {"nickname": "me"}, "coin": 30},
            "receivers": [{"receiver": {"nickname": "me"}, "coin": 30}, {"receiver": {"nickname": "Ava"}, "coin": 12}]}}""")
        // member 20002 has sent a red packet to the room
        val packet = """{"type": "red_packet", "data": "{\"red_packet_id\": \"rp-1\"}"}"""
        ImStart.memberSentToRoom { V2TIMManager.getMessageManager().createCustomMessage(packet.toByteArray()) }
        val room = ImStart.room77(dir, """"playerType": 3""")
        AppStart.tap(ImStart.lastBoardRow(room).findViewById<View>(R.id.p2)!!)

        ImStart.waitFor { StandInServer.get().last("chat.ChatRoomExtObj", "GetRedPacket") != null }
        assertEquals("rp-1", StandInServer.get().last("chat.ChatRoomExtObj", "GetRedPacket")
            .decode(ChatRoomExt.GetRedPacketReq::class.java).redPacketId)
        val fm = (BaseApp.gStack.topActivity() as androidx.fragment.app.FragmentActivity).supportFragmentManager
        var dialog: Fragment? = null
        ImStart.waitFor { dialog = fm.findFragmentByTag("ImRedpacketDialogFragment"); dialog?.view != null }
        val view = dialog!!.view!!
        assertEquals("30", view.findViewById<TextView>(R.id.txt_amount)!!.text.toString())
        assertEquals("Chat redpacket remaind num 2 2", view.findViewById<TextView>(R.id.txt_time)!!.text.toString())
    }
}
