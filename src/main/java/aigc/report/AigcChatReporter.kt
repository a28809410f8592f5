/*
 * Sends AI chat analytics events through the ReportHub service, with each helper wrapping its
 * identifiers in a parameter map.
 */
package aigc.report

import com.dalvenix.core.service.ServiceManager
import app.report.ReportHub

object AigcChatReporter {
    /**
     * The map defaults to null, and that null is passed straight to report.
     */
    fun reportEvent(eventId: String, map: Map<String, Any>? = null) {
        ServiceManager.getService(ReportHub::class.java).report(eventId, map)
    }

    // 进入聊天室 dialogId、 角色标识
    fun showChat(chatId: String, characterId: Long) {
        // The chat identifier is sent under the key dialogId.
        reportEvent(
            "aigc_chat_show",
            mapOf("characterId" to characterId, "dialogId" to chatId)
        )
    }

    // 双击复制消息
    fun copyChat(chatId: String) {
        reportEvent("aigc_chat_copy", mapOf("dialogId" to chatId))
    }

    // 发送消息
    fun sendMessage(type: String, characterId: Long) {
        // The type string is forwarded unchanged alongside characterId.
        reportEvent(
            "aigc_chat_send_msg",
            mapOf("characterId" to characterId, "type" to type)
        )
    }
}
