/*
 * Messages of the official assistant conversation: first and next page, listeners for new ones,
 * refreshing the conversation entry, and clearing the loaded pages.
 */
package friend

import assistant.ImChikiiAssistantListener
import com.talmero.pcgo.im.api.bean.ImChikiiAssistantMsgBean

interface ChikiiAssistantCtrl {
    suspend fun queryAssistantMsg(): List<ImChikiiAssistantMsgBean>

    suspend fun queryNextPageAssistantMsg(): List<ImChikiiAssistantMsgBean>?

    fun addAssistantListener(listener: ImChikiiAssistantListener)

    fun removeAssistantListener(listener: ImChikiiAssistantListener)

    fun updateAssistantConversation()

    fun clear()
}
