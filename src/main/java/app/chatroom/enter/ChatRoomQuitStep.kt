/*
 * Leaves the chat room named by the context. It looks up the group, runs its leave handling and
 * removes it from the group model. Then it either ends the flow or quits the room on the server
 * and continues to the next step.
 */
package app.chatroom.enter

import chatroom.step.ChatRoomBaseStep
import chatroom.step.ChatRoomEnterContext
import log.Logger

class ChatRoomQuitStep(enterContext: ChatRoomEnterContext) : ChatRoomBaseStep(enterContext) {

    override fun getTag(): String = tag
    @get:JvmName("stepTag")
    private val tag: String
        get() = "ChatRoomQuitStep"

    private val enterContext: ChatRoomEnterContext

    init {
        this.enterContext = enterContext
    }

    override fun start() {
        val chatRoomId = enterContext.chatRoomId
        Logger.info(tag, "onStepEnter outOfChatRoom, chatRoomId=" + chatRoomId, 22, "_ChatRoomQuitStep.kt")
        val item = enterContext.groupModel.findByChatRoomId(chatRoomId)
        // When no group is registered, there is nothing to leave and the flow ends here.
        if (item == null) {
            Logger.info("ChatRoomQuitStep", "onStepEnter outOfChatRoom, no group, skip", 25, "_ChatRoomQuitStep.kt")
            terminate()
            return
        }
        Logger.info(tag, "onStepEnter outOfChatRoom, groupId=" + item.chatRoomId, 30, "_ChatRoomQuitStep.kt")
        // The leave handling runs while the item is still in the model; removal comes right after.
        item.onLeaveGroup()
        enterContext.groupModel.removeGroup(item)
        // A room id of 0 ends the flow without a server quit; any other id is quit and the flow
        // moves on.
        if (item.chatRoomId == 0L) {
            terminate()
        } else {
            onlyQuitChatRoom(item.chatRoomId)
            next()
        }
    }

    override fun release() {
        Logger.info(tag, "onStepExit", 43, "_ChatRoomQuitStep.kt")
    }

}
