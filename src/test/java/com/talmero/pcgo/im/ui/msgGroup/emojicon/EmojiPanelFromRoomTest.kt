package com.talmero.pcgo.im.ui.msgGroup.emojicon

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.msgGroup.input.GameChatInputView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * In a chat room, the input's emoji button opens the emoji panel, whose standard page lists the emojis of
 * the app's emoji table (assets/emoji/config.js: five); the emoji tapped there goes into the input, and the sent
 * text carries it to the room's board.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class EmojiPanelFromRoomTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun tappedEmojiGoesIntoTheInput() {
        val room = ImStart.room77(tmp.newFolder("server"))
        ImStart.waitEntered(room)
        AppStart.tap(room.findViewById<View>(R.id.emoji_entry_view)!!)
        val fm = room.supportFragmentManager
        ImStart.waitFor { fm.findFragmentByTag("EmojiconRecycleFragment")?.view != null }
        val panel = fm.findFragmentByTag("EmojiconRecycleFragment") as EmojiContainerFragment
        var page: RecyclerView? = null
        ImStart.waitFor {
            page = panel.childFragmentManager.fragments.filterIsInstance<EmojiconRecycleFragment>().firstOrNull()?.view as RecyclerView?
            page != null
        }
        val list = page!!
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        assertEquals(5, list.adapter!!.itemCount)
        AppStart.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val input = room.findViewById<EditText>(R.id.edt_input)!!
        ImStart.waitFor { input.text.toString() == "\uD83D\uDE04" }
        ImStart.joinRoomGroup()
        room.findViewById<GameChatInputView>(R.id.chat_input_view)!!.sendMessage()
        assertEquals("\uD83D\uDE04", ImStart.lastBoardRow(room).findViewById<TextView>(R.id.O3)!!.text.toString())
    }
}
