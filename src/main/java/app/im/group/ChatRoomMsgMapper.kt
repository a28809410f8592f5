/*
 * Copies a group's newest message into its home unread entry: the summary text, the sequence and
 * the send time.
 */
package app.im.group

import app.home.model.HomeChatRoomUnReadBean
import app.im.message.MessageDisplayHelper
import com.talmero.component.dyim.bean.ImBaseMsg

object ChatRoomMsgMapper {
    fun fillMessageFields(bean: HomeChatRoomUnReadBean, msg: ImBaseMsg) {
        bean.lastMessage = MessageDisplayHelper.getMessageSummary(msg.message)
        bean.seq = msg.message.seq
        bean.lastMsgSecs = msg.message.timestamp
    }
}
