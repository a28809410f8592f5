/*
 * Matches a push when the user is already inside one of the listed chat rooms. The filter content
 * is a semicolon-separated list of chat room ids. It matches only when ChatRoomNavigator reports
 * that the chat room activity is open and the current group's room id is in that list. When
 * there is no current group, 0 is used as that value.
 */
package app.push

import log.Logger
import app.im4.ChatRoomNavigator
import app.im4.GroupService
import com.dalvenix.core.service.ServiceManager

class ChatRoomFilter : MsgFilter {
    companion object {
        private const val TAG = "FirebaseMsgChatRoomFilter"
    }

    override fun matchesFilter(filterContent: String?): Boolean {
        Logger.i(TAG, "filterMsg $filterContent", 21, "_FirebaseMsgChatRoomFilter.kt")

        if (filterContent.isNullOrEmpty()) {
            return false
        }
        // Tokens that do not parse as a Long, such as the empty one in "12;", are skipped. Example:
        // "12;34" gives [12, 34], which matches when the value compared below is 12 or 34.
        val groupIdList = filterContent.split(";").mapNotNull { it.toLongOrNull() }

        if (groupIdList.isEmpty()) {
            Logger.i(TAG, "filterMsg groupIdList is empty ", 28, "_FirebaseMsgChatRoomFilter.kt")
            return false
        }
        val isInChatRoom = ServiceManager.getService(ChatRoomNavigator::class.java).isInChatRoomActivity()

        Logger.i(TAG, "filterMsg isInChatRoom $isInChatRoom ", 33, "_FirebaseMsgChatRoomFilter.kt")

        if (!isInChatRoom) {
            return false
        }
        val currentGroupId = ServiceManager.getService(GroupService::class.java).groupModule.getCurrentGroup()?.chatRoomId ?: 0L

        Logger.i(TAG, "filterMsg currentGroupId $currentGroupId ", 39, "_FirebaseMsgChatRoomFilter.kt")

        val inFilterGroup = groupIdList.contains(currentGroupId)

        Logger.i(TAG, "filterMsg inFilterGroup $inFilterGroup", 43, "_FirebaseMsgChatRoomFilter.kt")

        return inFilterGroup

    }
}
