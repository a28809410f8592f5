/*
 * Opens room 77 with an enter answer that makes the user a plain member (playerType 3) under a
 * 30-second slow mode, waits for entry, joins the room's IM group, then sends two texts through
 * the room's input. The first send brings up the slow-mode tips with a countdown. The second, sent
 * while that countdown runs, ends only in the toast. The group's history is read back last and
 * must hold just the first text.
 */
package com.talmero.pcgo.im.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.msgGroup.input.GameChatInputView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Slow mode: in a room whose enter answer sets a 30 s slow mode, a plain member's sent text starts the
 * input's countdown (30 s), and a second text within it is held back with the "too fast" toast.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatRoomSlowModeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun secondTextWaitsForTheSlowMode() {
        val dir = tmp.newFolder("server")
        val room = ImStart.room77(dir, """"playerType": 3, "slowMode": {"slowModeId": 2, "secondTime": 30}""")
        ImStart.waitEntered(room)
        ImStart.joinRoomGroup()

        val input = room.findViewById<GameChatInputView>(R.id.chat_input_view)!!
        val edit = input.findViewById<EditText>(R.id.edt_input)!!
        edit.setText("first")
        input.sendMessage()
        val tips = input.findViewById<View>(R.id.slow_mode_tips_view)!!
        ImStart.waitFor { tips.visibility == View.VISIBLE }
        val tipsText = tips.findViewById<TextView>(R.id.tv_slow_mode_tips)!!
        ImStart.waitFor { tipsText.text.isNotEmpty() }
        val countdown = tipsText.text.toString()
        // Both 00:30 and 00:29 pass, since the countdown may have ticked once before the text is
        // read; the text is also the assertion message, so a failure shows what was there.
        assertTrue(countdown, countdown == "Input slow mode 00:30" || countdown == "Input slow mode 00:29")

        edit.setText("second")
        input.sendMessage()
        ImStart.waitFor { ShadowToast.getTextOfLatestToast() == "Chat send too fast" }
        var sent: List<String> = emptyList()
        // The assert below reads sent right after this call, so it counts on onSuccess having run
        // by then; an error leaves the list empty and the assert fails.
        V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply { groupID = ImStart.ROOM_GROUP; count = 10 },
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                // A message with no text element maps to an empty string, so it still counts in
                // the compare.
                override fun onSuccess(list: List<V2TIMMessage>) { sent = list.map { it.textElem?.text ?: "" } }
                override fun onError(code: Int, desc: String?) {}
            })
        assertEquals(listOf("first"), sent)
    }
}
