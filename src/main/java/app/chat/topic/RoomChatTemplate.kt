/*
 * Fills BaseChatTemplate with no behaviour: every lifecycle and paging hook does nothing, with a
 * null draft key, conversation id 0, conversation type 20 and chat type 0.
 */
package app.chat.topic

import android.os.Bundle

class RoomChatTemplate : BaseChatTemplate() {
    override fun onAttach() {

    }

    override fun restoreState(bundle: Bundle) {

    }

    override fun loadHistoryPage(pageSize: Int, flush: Boolean) {

    }

    override fun loadNewerPage(pageSize: Int, flush: Boolean) {

    }

    override fun getDraftKey(): String? {
        return null
    }

    override fun getConversationId(): Long {
        return 0
    }

    override fun getConversationType(): Int {
        return 20
    }

    override fun getChatType(): Int {
        return 0
    }

    override fun onRefresh() {

    }
}
