/*
 * Enters a chat room as one step of a step flow. start registers a group in the context's group
 * model, attaches the community callback to it, reports the start and sends an EnterChatRoomReq
 * from the network only. Both the response and the error are handled on the step's handler through
 * postToHandler. Success updates the group item, notifies its callback and calls next(); an error
 * notifies the context callback and calls fail(). If the step was terminated before the response
 * arrives, a successful enter is undone with onlyQuitChatRoom.
 */
package app.chatroom.enter

import app.home.ActivityService
import app.rpc.ChatRoomRequest
import listener.StepListener
import chatroom.step.ChatRoomBaseStep
import chatroom.step.ChatRoomEnterContext
import cache.CachePolicy
import com.dalvenix.core.data.exception.DataException
import log.Logger
import com.dalvenix.core.service.ServiceManager
import im.chatroom.report.ChatRoomReporter
import pelbevio.nano.ChatRoomExt.EnterChatRoomReq
import pelbevio.nano.ChatRoomExt.EnterChatRoomRes

class ChatRoomEnterStep(enterContext: ChatRoomEnterContext) : ChatRoomBaseStep(enterContext) {

    override fun getTag(): String = tag
    @get:JvmName("stepTag")
    private val tag: String
        get() = "ChatRoomEnterStep"

    /**
     * Keeps the constructor's context so start and the inner request callbacks can reach it.
     */
    private val enterContext: ChatRoomEnterContext

    init {
        this.enterContext = enterContext
    }

    override fun start() {
        val chatRoomId = enterContext.chatRoomId
        val item = ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.getChatRoomInfo(chatRoomId)
        // Falls back to an empty IM group id when no community item matches the room id.
        val imGroupId: String = item?.imGroupId ?: ""
        Logger.info(tag, "EnterChatRoom, chatRoomId=" + chatRoomId + " imGroupId:" + imGroupId, 31, "_ChatRoomEnterStep.kt")
        // The group is registered before the request is sent, so the response handler can find it
        // again by chatRoomId.
        val groupItem = enterContext.groupModel.createJoinGroup(chatRoomId, imGroupId, 6)
        val stepListener = enterContext.communityCallback
        // The callback is stored on the group item, and the success path reads it back from there.
        stepListener?.also { groupItem.groupCallback = it }
        // The start report carries only the room id; its name and community fields are left empty
        // or zero.
        ChatRoomReporter.reportJoinGroup(chatRoomId, "", 0, 0, "start")
        val req = EnterChatRoomReq()
        req.chatRoomId = chatRoomId
        // With NetOnly, the request never answers from cache.
        EnterChatRoomCallback(req).execute(CachePolicy.NetOnly)
    }

    private inner class EnterChatRoomCallback(req: EnterChatRoomReq) : ChatRoomRequest.EnterChatRoomRequest(req) {
        override fun onResponse(response: EnterChatRoomRes, isFromCache: Boolean) {
            // The base request handling runs first, before this step queues its own work.
            super.onResponse(response, isFromCache)
            // Runs on the step's handler, so it is checked against isTerminated in order with the
            // step's other work.
            postToHandler {
                Logger.infoFormat(tag, "EnterChatRoom success! resp:%s", arrayOf(response.toString()), 45, "_ChatRoomEnterStep.kt")
                if (isTerminated) {
                    Logger.warn(tag, "EnterChatRoom step is terminated, skip", 47, "_ChatRoomEnterStep.kt")
                    // The room was entered but the flow was stopped meanwhile, so it is left
                    // without notifying anyone or advancing.
                    onlyQuitChatRoom(response.chatRoomId)
                    return@postToHandler
                }
                val item = enterContext.groupModel.findByChatRoomId(response.chatRoomId)
                // The group was removed from the model after start, so the step ends itself and
                // undoes the enter.
                if (item == null) {
                    Logger.info(tag, "EnterChatRoom success, groupItem is null, skip", 54, "_ChatRoomEnterStep.kt")
                    terminate()
                    onlyQuitChatRoom(response.chatRoomId)
                    return@postToHandler
                }
                // The item is updated from the response before the callback and next(), so later
                // steps see the entered state.
                item.updateFromEnterRes(response)
                val stepListener = item.groupCallback
                stepListener?.onSuccess(response.chatRoomId, response.imGroupId)
                ChatRoomReporter.reportJoinGroup(response.chatRoomId, response.name, response.communityId, 0, "success")
                next()
            }
        }

        override fun onError(error: DataException, isFromCache: Boolean) {
            super.onError(error, isFromCache)
            postToHandler {
                Logger.errorFormat(tag, "EnterChatRoom error: %d-%s", arrayOf(error.code, error.message), 75, "_ChatRoomEnterStep.kt")
                // The fail report is sent with room id 0 even when the step is already terminated.
                ChatRoomReporter.reportJoinGroup(0, "", 0, 0, "fail")
                if (isTerminated) {
                    Logger.warn(tag, "EnterChatRoom error, step is terminated, skip", 84, "_ChatRoomEnterStep.kt")
                    return@postToHandler
                }
                // Unlike success, the error path reads the callback from the context, since the
                // group item is not looked up here.
                val stepListener: StepListener? = enterContext.communityCallback
                stepListener?.onError(error.code, error.message)
                fail()
            }
        }
    }

    /**
     * Only logs; the step holds nothing to free.
     */
    override fun release() {
        Logger.info(tag, "onStepExit", 97, "_ChatRoomEnterStep.kt")
    }

}
