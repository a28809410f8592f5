/*
 * Declares the operations a chat input exposes: reset, reply target, dice price, emoji sending,
 * timed test sends and slow-mode tips.
 */
package app.im.chatinput

import chat.dialog.DialogChatItem
import com.talmero.pcgo.im.api.data.custom.Emojicon

interface ChatInputActions {
    fun resetInput()
    fun setReplyTarget(targetMsg: DialogChatItem)
    fun setStartDicePrice(startDicePrice: Int)
    fun sendEmojicon(emoji: Emojicon?)
    fun setTestInput(testSendMsgTotal: Long)
    fun showSlowModeTipsView(isShow: Boolean, slowTime: Long = 0L)
}
