/*
 * View contract driven by the live bar presenter: welcome, new, translated and history messages,
 * plus hiding owner controls.
 */
package game.toolbar.live

import com.talmero.room.api.bean.TalkMessage

interface LiveBarMessageView {
    fun showWelcomeMessage(message: TalkMessage)
    fun showNewMessages(msgList:List<TalkMessage>)
    fun hideOwnerControl()
    fun showTranslatedMessages(msgList:List<TalkMessage>)
    fun showHistoryMessages(historyMsg:List<TalkMessage>)


}
