/*
 * Re-sends the enter request for a chat room whose group is already in the group model and
 * refreshes that group from the reply; fails at once when the group is not there.
 */
package app.chatroom.enter

import app.rpc.ChatRoomRequest
import cache.CachePolicy
import chatroom.step.ChatRoomBaseStep
import chatroom.step.ChatRoomEnterContext
import com.dalvenix.core.data.exception.DataException
import log.Logger
import pelbevio.nano.ChatRoomExt.EnterChatRoomReq
import pelbevio.nano.ChatRoomExt.EnterChatRoomRes

/**
 * Each reply handler re-reads the group from the model by chatRoomId instead of keeping the one
 * found at start, because the group can be removed while the request is in flight.
 */
class ChatRoomReEnterStep(private val context: ChatRoomEnterContext) : ChatRoomBaseStep(context) {

    override fun getTag(): String = "ChatRoomReEnterStep"

    override fun start() {
        val chatRoomId = context.chatRoomId
        Logger.info(getTag(), "onStepEnter, chatRoomId=$chatRoomId")
        // Without a group there is nothing to refresh, so the step fails before any request is
        // sent.
        if (context.groupModel.findByChatRoomId(chatRoomId) == null) {
            Logger.warn(getTag(), "reEnterChatRoom, groupItem is null, skip")
            fail()
            return
        }
        val req = EnterChatRoomReq()
        req.chatRoomId = chatRoomId
        object : ChatRoomRequest.EnterChatRoomRequest(req) {
            override fun onResponse(response: EnterChatRoomRes, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                postToHandler {
                    // A step terminated while the request ran does not update the group, but the
                    // room the server has just entered is quit again.
                    if (isTerminated) {
                        onlyQuitChatRoom(response.chatRoomId)
                        return@postToHandler
                    }
                    val groupItem = context.groupModel.findByChatRoomId(chatRoomId)
                    // The group vanished after start(): the room is quit and the step is
                    // terminated rather than failed.
                    if (groupItem == null) {
                        onlyQuitChatRoom(response.chatRoomId)
                        terminate()
                        return@postToHandler
                    }
                    // Order matters here: the group takes the reply's data first, then its
                    // callback reports success, and only then does next() advance to the following
                    // step.
                    groupItem.updateFromEnterRes(response)
                    groupItem.groupCallback?.onSuccess(response.chatRoomId, response.imGroupId)
                    next()
                }
            }

            override fun onError(error: DataException, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                Logger.errorFormat(getTag(), "reEnterChatRoom error: %d-%s", error.getCode(), error.message)
                postToHandler {
                    // A terminated step reports nothing; otherwise the group's callback, when
                    // group and callback still exist, gets the code and a non-null message before
                    // the step fails.
                    if (isTerminated) {
                        return@postToHandler
                    }
                    context.groupModel.findByChatRoomId(chatRoomId)?.groupCallback?.onError(error.getCode(), error.message ?: "")
                    fail()
                }
            }
        }.execute(CachePolicy.NetOnly)
    }

    override fun release() {
        Logger.info(getTag(), "onStepExit")
    }
}
