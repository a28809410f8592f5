/*
 * Enters a community super-group topic chat room as one step of a sequence driven by
 * ChatRoomBaseStep. start creates a group entry in the shared groupModel before the network call.
 * It then sends an EnterCommunitySuperGroupTopicReq with the NetOnly cache policy. Both callbacks
 * return to the step's handler through postToHandler before touching the group model. On success
 * the group is refreshed, its callback is notified and next() advances the sequence; on error the
 * community callback's onFail and fail() end the step.
 */
package chat.topicroom

import cache.CachePolicy
import log.Logger
import app.home.ActivityService
import app.rpc.ChatRoomRequest
import chatroom.step.ChatRoomBaseStep
import chatroom.step.ChatRoomEnterContext
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import im.chatroom.report.ChatRoomReporter
import pelbevio.nano.ChatRoomExt.EnterCommunitySuperGroupTopicReq
import pelbevio.nano.ChatRoomExt.EnterCommunitySuperGroupTopicRes

class ChatTopicRoomEnterStep(enterContext: ChatRoomEnterContext) : ChatRoomBaseStep(enterContext) {

    private val enterContext4: ChatRoomEnterContext = enterContext

    override fun start() {
        val chatRoomId = enterContext4.chatRoomId
        // If homeCommunityCtrl does not know the room, or the room has no imGroupId, the group id
        // is empty and entering still goes ahead.
        val imGroupId= ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.getChatRoomInfo(chatRoomId)?.imGroupId?:""
        Logger.info(TAG, "EnterChatRoom, chatRoomId=$chatRoomId imGroupId:$imGroupId")
        val groupItem = enterContext4.groupModel.createJoinGroup(chatRoomId,imGroupId, 7)

        // The community callback is copied onto the group so the success notice below reaches it
        // through groupItem.groupCallback.
        if (enterContext4.communityCallback != null) {
            groupItem.groupCallback = enterContext4.communityCallback
        }

        val req = EnterCommunitySuperGroupTopicReq()
        req.chatRoomId = chatRoomId
        object : ChatRoomRequest.EnterCommunitySuperGroupTopicRequest(req) {
            override fun onResponse(response: EnterCommunitySuperGroupTopicRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                postToHandler {
                    Logger.infoFormat(TAG, "EnterChatRoom success! resp:%s", response)
                    // If the step was terminated while the request was in flight, the room just
                    // entered on the server is left with onlyQuitChatRoom and the step makes no
                    // transition.
                    if (isTerminated) {
                        Logger.warn(TAG, "EnterChatRoom step is terminated, skip")
                        onlyQuitChatRoom(response.chatRoomId)
                        return@postToHandler
                    }

                    // The group is looked up again by the response's chatRoomId instead of reusing
                    // the one created above, because it may have been removed from groupModel in
                    // the meantime.
                    val groupItem = enterContext4.groupModel.findByChatRoomId(response.chatRoomId)
                    if (groupItem == null) {
                        Logger.info(TAG, "EnterChatRoom success, groupItem is null, skip")
                        skip()
                        onlyQuitChatRoom(response.chatRoomId)
                        return@postToHandler
                    }
                    groupItem.updateFromTopicRes(response)
                    groupItem.groupCallback?.onSuccess(response.chatRoomId,response.imGroupId)
                    ChatRoomReporter.reportJoinGroup(response.chatRoomId,response.name,response.communityId,0,"success")
                    next()
                }
            }

            override fun onError(dataException: DataException, fromCache: Boolean) {
                super.onError(dataException, fromCache)
                postToHandler {
                    Logger.errorFormat(TAG, "EnterChatRoom error: %d-%s", dataException.getCode(), dataException.message)
                    // The failure is reported before the isTerminated check, so it is recorded
                    // even when the step was terminated.
                    ChatRoomReporter.reportJoinGroup(0, "",0, 0, "fail")
                    if (isTerminated) {
                        Logger.warn(TAG, "EnterChatRoom error, step is terminated, skip")
                        return@postToHandler
                    }
                    enterContext4.communityCallback?.onError(dataException.getCode(),dataException.message)
                    fail()
                }
            }
        }.execute(CachePolicy.NetOnly)
    }

    override fun release() {
        Logger.info(TAG, "onStepExit")
    }

    override fun getTag(): String {
        return "ChatTopicRoomEnterStep"
    }

    companion object {
        private const val TAG = "ChatTopicRoomEnterStep"
    }
}
