/*
 * Re-sends the topic enter request for a chat room whose group already exists in groupModel, and
 * refreshes that group from the reply. It creates no group and fails at once with fail(false) when
 * none is found. Responses are handled on the step's handler through postToHandler. On success the
 * group is updated, its callback is notified and next() is called; on error the group's callback
 * is notified and fail() is called.
 */
package chat.topicroom

import cache.CachePolicy
import log.Logger
import app.rpc.ChatRoomRequest
import chatroom.step.ChatRoomBaseStep
import chatroom.step.ChatRoomEnterContext
import com.dalvenix.core.data.exception.DataException
import pelbevio.nano.ChatRoomExt.EnterCommunitySuperGroupTopicReq
import pelbevio.nano.ChatRoomExt.EnterCommunitySuperGroupTopicRes

class ChatTopicRoomReEnterStep(enterContext: ChatRoomEnterContext) : ChatRoomBaseStep(enterContext) {

    private val enterContext6: ChatRoomEnterContext = enterContext

    override fun start() {
        val chatRoomId = enterContext6.chatRoomId
        Logger.info(TAG, "onStepEnter, chatRoomId=$chatRoomId")
        val groupItem = enterContext6.groupModel.findByChatRoomId(chatRoomId)
        // Without a group there is nothing to re-enter, so the request is never sent.
        if (groupItem == null) {
            Logger.warn(TAG, "reEnterChatRoom, groupItem is null, skip")
            fail(false)
            return
        }
        val req = EnterCommunitySuperGroupTopicReq()
        req.chatRoomId = chatRoomId
        object : ChatRoomRequest.EnterCommunitySuperGroupTopicRequest(req) {
            override fun onResponse(response: EnterCommunitySuperGroupTopicRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.infoFormat(TAG, "reEnterChatRoom success! %s", response)
                postToHandler {
                    // If the step was terminated during the request, the room just rejoined on the
                    // server is left again and the step makes no transition.
                    if (isTerminated) {
                        Logger.warn(TAG, "reEnterChatRoom step is terminated, skip")
                       onlyQuitChatRoom(response.chatRoomId)
                        return@postToHandler
                    }
                    // The lookup is repeated with the context's chatRoomId, not the response's,
                    // because the group may have been removed while the request ran; if it is
                    // gone, the server room is left and the step is skipped.
                    val groupItem = enterContext6.groupModel.findByChatRoomId(chatRoomId)
                    if (groupItem == null) {
                        Logger.info(TAG, "reEnterChatRoom success, groupItem is null, skip")
                        onlyQuitChatRoom(response.chatRoomId)
                        skip()
                        return@postToHandler
                    }
                    groupItem.updateFromTopicRes(response)
                    groupItem.groupCallback?.onSuccess(response.chatRoomId,response.imGroupId)
                    next()
                }
            }

            override fun onError(dataException: DataException, fromCache: Boolean) {
                super.onError(dataException, fromCache)
                Logger.errorFormat(TAG, "reEnterChatRoom error: %d-%s", dataException.getCode(), dataException.message)
                // If the step was terminated during the request, the error path does nothing;
                // otherwise it ends with fail(). onFail reaches only a group that is still registered.
                postToHandler {
                    if (isTerminated) {
                        Logger.warn(TAG, "reEnterChatRoom error, step is terminated, skip")
                        return@postToHandler
                    }
                    val group = enterContext6.groupModel.findByChatRoomId(chatRoomId)
                    group?.groupCallback?.onError(dataException.getCode(), dataException.message)
                    fail()
                }


            }
        }.execute(CachePolicy.NetOnly)
    }

    override fun release() {
        Logger.info(TAG, "onStepExit")
    }

    override fun getTag(): String = "ChatTopicRoomReEnterStep"

    companion object {
        private const val TAG = "ChatTopicRoomReEnterStep"
    }
}
