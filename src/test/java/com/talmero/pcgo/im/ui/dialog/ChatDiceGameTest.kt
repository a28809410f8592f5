package com.talmero.pcgo.im.ui.dialog

import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.im.popup.RuleTipPopup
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.ChatRoomExt
import standin.server.StandInServer

/**
 * In a chat room, the input's dice action asks the price (ReqGameDiceParams) and shows it in the start
 * dialog; its confirm starts a game (StartNewGameDice) whose dice message shows on the board; a tap on that
 * message opens the guess dialog on the server's game (GetGameDiceInfo), and the chosen dot number is guessed
 * (GuessGameDice), after which the finished game shows; the start dialog's rule label shows the rule popup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatDiceGameTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun startAndGuessDice() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "chat.ChatRoomExtObj/ReqGameDiceParams.json", """{"price": 10}""")
        ImStart.write(dir, "chat.ChatRoomExtObj/StartNewGameDice.json", """{"uuid": "dice-1"}""")
        val guesses = (1..6).joinToString(",") { """{"dotNum": $it}""" }
        ImStart.write(dir, "chat.ChatRoomExtObj/GetGameDiceInfo.json",
            """{"data": {"uuid": "dice-1", "initiator": 20002, "status": 1, "price": 10, "winPrice": 50, "guessList": [$guesses]}}""")
        ImStart.write(dir, "chat.ChatRoomExtObj/GuessGameDice.json",
            """{"statusCode": 0, "isWin": true, "data": {"uuid": "dice-1", "initiator": 20002, "status": 2, "price": 10, "winPrice": 50, "guessList": [$guesses]}}""")
        val room = ImStart.room77(dir)
        ImStart.waitEntered(room)
        ImStart.joinRoomGroup()

        // the dice action: the start dialog shows the server's price, its confirm starts the game
        room.findViewById<GameChatInputView>(R.id.chat_input_view)!!.sendDiceMessage()
        val fm = room.supportFragmentManager
        ImStart.waitFor { fm.findFragmentByTag("ChatDiceStartDialogFragment") != null }
        val start = fm.findFragmentByTag("ChatDiceStartDialogFragment") as DialogFragment
        ImStart.waitFor { start.dialog?.findViewById<TextView>(R.id.im_dice_text_view) != null }
        val startText = start.dialog!!.findViewById<TextView>(R.id.im_dice_text_view)!!
        assertEquals(room.getString(R.string.im_chat_dice_dialog_start).format(10), startText.text.toString())
        // The rule label shows the server's dice rules (GetAppText) in the rule popup
        ImStart.write(dir, "web.WebExtObj/GetAppText.json", """{"text": "Guess the dots"}""")
        AppStart.tap(start.dialog!!.findViewById<android.view.View>(R.id.rule_tv)!!)
        ImStart.waitFor { shadowOf(room.application).latestPopupWindow is RuleTipPopup }
        assertEquals("Guess the dots", shadowOf(room.application).latestPopupWindow.contentView.findViewById<TextView>(R.id.o4)!!.text.toString())
        AppStart.tap(startText)
        ImStart.waitFor { StandInServer.get().last("chat.ChatRoomExtObj", "StartNewGameDice") != null }

        // the dice message on the board, tapped
        AppStart.tap(ImStart.lastBoardRow(room).findViewById<android.view.View>(R.id.dice_me_img)!!)

        // the guess dialog on the server's game: another's open game gives the board of six
        ImStart.waitFor { fm.findFragmentByTag("ChatDiceGuessDialogFragment") != null }
        val guess = fm.findFragmentByTag("ChatDiceGuessDialogFragment") as DialogFragment
        ImStart.waitFor { guess.dialog?.findViewById<GridView>(R.id.imSelectDiceBoard) != null }
        assertEquals("dice-1", StandInServer.get().last("chat.ChatRoomExtObj", "GetGameDiceInfo")
            .decode(ChatRoomExt.GetGameDiceInfoReq::class.java).uuid)
        val d = guess.dialog!!
        assertEquals(room.getString(R.string.im_chat_dice_dialog_select_tips).format(50),
            d.findViewById<TextView>(R.id.imSelectDiceTips)!!.text.toString())
        assertEquals("-10", d.findViewById<TextView>(R.id.imDiceStartResult)!!.text.toString())
        val board = d.findViewById<GridView>(R.id.imSelectDiceBoard)!!
        ImStart.waitFor { board.childCount > 3 }
        val item = board.getChildAt(3)
        AppStart.tap(item.findViewById<android.view.View>(R.id.im_dice_item_layout)!!)
        AppStart.tap(d.findViewById<TextView>(R.id.imGuessDiceStartGame)!!)
        ImStart.waitFor { StandInServer.get().last("chat.ChatRoomExtObj", "GuessGameDice") != null }
        val req = StandInServer.get().last("chat.ChatRoomExtObj", "GuessGameDice").decode(ChatRoomExt.GuessGameDiceReq::class.java)
        assertEquals("dice-1", req.uuid)
        assertEquals(4, req.dotNum)
        // the finished game (status 2) shows as the read-only list
        ImStart.waitFor { d.findViewById<RecyclerView>(R.id.imGuessDiceRecycler) != null }
        assertEquals(6, d.findViewById<RecyclerView>(R.id.imGuessDiceRecycler)!!.adapter!!.itemCount)
    }
}
