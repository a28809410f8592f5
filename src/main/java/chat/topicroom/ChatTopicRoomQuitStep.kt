/*
 * Leaves a topic chat room as one step: it finds the group for the context's chatRoomId, calls
 * onLeaveGroup and removes the group from the shared groupModel. It then quits the server-side
 * room and calls next(). If there is no group, or the group's chatRoomId is 0, the step ends with
 * skip() instead.
 */
package chat.topicroom

import log.Logger
import chatroom.step.ChatRoomBaseStep
import chatroom.step.ChatRoomEnterContext

class ChatTopicRoomQuitStep(enterContext: ChatRoomEnterContext) : ChatRoomBaseStep(enterContext) {

    private val enterContext5: ChatRoomEnterContext = enterContext

    override fun start() {
        val chatRoomId = enterContext5.chatRoomId
        Logger.info(TAG, "onStepEnter outOfChatRoom, chatRoomId=$chatRoomId")
        val groupItem = enterContext5.groupModel.findByChatRoomId(chatRoomId)
        if (groupItem == null) {
            Logger.info(TAG, "onStepEnter outOfChatRoom, no group, skip")
            skip()
            return
        }
        Logger.info(TAG, "onStepEnter outOfChatRoom, groupId=" + groupItem.chatRoomId)
        groupItem.onLeaveGroup()
        enterContext5.groupModel.removeGroup(groupItem)
        // The group has already been removed from groupModel at this point, so a group with id 0
        // is still dropped locally; only the server quit is skipped.
        if(groupItem.chatRoomId==0L){
            skip()
            return
        }else{
            onlyQuitChatRoom(groupItem.chatRoomId)
            next()
            return
        }

    }
    override fun release() {
        Logger.info(TAG, "onStepExit")
    }

    override fun getTag(): String {
        return "ChatTopicRoomQuitStep"
    }

    companion object {
        private const val TAG = "ChatTopicRoomQuitStep"
    }
}
