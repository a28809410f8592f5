/*
 * Runs a self-repeating send loop on the main looper. Each message with the matching code sends
 * the current count as text and clears the input if sending succeeded. It then reposts until the
 * count reaches the total.
 */
package app.im.chatinput

import android.os.Handler
import android.os.Message
import com.talmero.pcgo.im.ui.msgGroup.input.ChatInputView

class ChatInputTickHandler(
    private val inputView: ChatInputView
) : Handler() {
    override fun handleMessage(msg: Message) {
        if (msg.what == 19080899) {
            if ((inputView.mPresenter as ChatInputPresenter).sendTextMessage("${inputView.mTestSendCount}")) {
                inputView.clearInput()
            }
            // The count advances even when the send fails, so failures still move the loop toward
            // its total.
            inputView.mTestSendCount++
            if (inputView.mTestSendCount < inputView.mTestSendTotal) {
                inputView.postSendDelayed()
            }
        }
    }
}
