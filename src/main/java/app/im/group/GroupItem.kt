/*
 * Tracks one chat room's state: whether it was entered, stub info filled from enter responses, and
 * the newest message by sequence number, whose seq is also persisted per room. Both enter-response
 * methods set the entered flag from the response's chatRoomId, then reset and refill the stub.
 * isEnteredGroup needs both that flag and a positive stub groupId.
 */
package app.im.group

import log.Logger
import storage.KeyValueStore
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.tencent.imsdk.v2.V2TIMMessage
import listener.StepListener
import pelbevio.nano.ChatRoomExt.EnterChatRoomRes
import pelbevio.nano.ChatRoomExt.EnterCommunitySuperGroupTopicRes

class GroupItem(val chatRoomId: Long) {
    companion object {
        private const val TAG = "ImGroupItem"

        /**
         * One key per room, e.g. groupId 42 gives "IM_CHAT_GROUP_LAST_SEQ_42".
         */
        fun getLastSeqKey(groupId: Long): String {
            return "IM_CHAT_GROUP_LAST_SEQ_$groupId"
        }

        fun saveLastMsgSeq(groupId: Long, timMessage: V2TIMMessage?) {
            Logger.info(TAG, "setLastMsgSeq, groupId=$groupId lastSeq=${timMessage?.seq}", 32, "_ImGroupItem.kt")
            // A null message stores 0 as the sequence.
            KeyValueStore.getInstance(com.dalvenix.core.app.BaseApp.getContext()).putLong(getLastSeqKey(groupId), timMessage?.seq ?: 0)
        }

    }

    var groupCallback: StepListener? = null
    /**
     * Nullable; stubCount and groupName fall back to 0 and "" when it is null.
     */
    var groupStub: GroupInfoStub? = GroupInfoStub()
    var latestMsg: V2TIMMessage? = null
    var lastSentMsg: V2TIMMessage? = null
    var isEntered = false
    val stubCount: Int
        get() = groupStub?.chatRoomType ?: 0
    val groupName: String
        get() = groupStub?.name ?: ""

    fun isEnteredGroup() : Boolean {
        return isEntered && (groupStub?.groupId ?: 0) > 0
    }

    fun handleMessage(chatMessage: MessageChat<*>) {
        updateLastMsg(chatMessage.message)
    }

    fun onLeaveGroup() {
        Logger.info(TAG, "onLeaveGroup chatRoomId=$chatRoomId", 66, "_ImGroupItem.kt")
        isEntered = false
        // latestMsg is kept across leaving; only the sent-message reference is cleared.
        lastSentMsg = null

    }

    fun updateLastMsg(timMessage: V2TIMMessage): Boolean {
        // Only messages with a non-empty groupID and a strictly larger seq replace the latest:
        // with latest seq 10, seq 10 returns false, while 11 is stored, persisted and returns
        // true.
        if (timMessage.groupID.isNotEmpty() && (latestMsg?.seq ?: 0) < timMessage.seq) {
            latestMsg = timMessage
            saveLastMsgSeq(chatRoomId, timMessage)
            return true
        }
        return false
    }

    fun updateFromEnterRes(response: EnterChatRoomRes) {
        Logger.info(TAG, "updateGroupStub groupId=${response.chatRoomId}", 59, "_ImGroupItem.kt")
        // Entered only when the response carries a positive chatRoomId; the stub is reset before
        // being filled from this response.
        isEntered = response.chatRoomId > 0
        groupStub?.reset()
        groupStub?.updateEnterRes(response)
    }

    fun updateFromTopicRes(response: EnterCommunitySuperGroupTopicRes) {
        Logger.info(TAG, "updateGroupStub groupId=${response.chatRoomId}", 51, "_ImGroupItem.kt")
        isEntered = response.chatRoomId > 0
        groupStub?.reset()
        groupStub?.updateTopicRes(response)
    }

}
