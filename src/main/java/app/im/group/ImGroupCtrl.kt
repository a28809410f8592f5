/*
 * Routes chat-room (group) work for the IM layer: joining, rejoining and leaving rooms, reading
 * cached room state, moderation requests, message recall, and sharing dynamics or screenshots into
 * a room. All room state lives in one ImGroupModel, which is also handed to the
 * ChatRoomEnterManager so that enter and quit results land in the same cache the lookup methods
 * read. Join and rejoin first check the IM login state and, when not logged in, log in through the
 * group service before continuing. Moderation, clear and recall calls build a protobuf request and
 * run it as a network task whose subclass logs, and sometimes toasts, the outcome. Share results
 * are moved to the main thread through mainHandler or ThreadUtil before they touch the cache or
 * callers.
 */
package app.im.group

import android.os.Handler
import android.os.Looper
import cache.CachePolicy
import callback.ResultCallback
import app.chat.enter.ChatRoomEnterManager
import app.config3.AppLogger
import app.friendship.ShareSuccessEvent
import listener.StepListener
import imapi.ImSendCallback
import imservice.ImServiceProvider
import app.im4.GroupInfo
import app.im4.GroupModule
import app.im4.GroupService
import app.im5.MessageBuilder
import log.Logger
import app.protocol.result.ContinueResult
import app.report.ReportHub
import app.report.ReportParams
import android.os.Handler as RoomConfig
import app.rpc.ChatRoomRequest
import app.rpc.WebExtCall
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.im.api.data.custom.CustomSolraFenMessage
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pelbevio.nano.ChatRoomExt
import pelbevio.nano.WebExt

class ImGroupCtrl(
    private var workHandler: RoomConfig = RoomConfig(Looper.getMainLooper())
) : GroupModule {

    /**
     * Single store of room info and messages: groupNet writes into it, the getChatRoomState
     * methods read it, postChatMessage appends to it and clearCache empties it.
     */
    private val groupCache: ImGroupModel = ImGroupModel()
    /**
     * Built around groupCache so room entries written while entering or quitting are the ones
     * later lookups here see.
     */
    private val groupNet: ChatRoomEnterManager = ChatRoomEnterManager(groupCache)
    /**
     * Bound to the main looper so cache writes and toasts coming from IM or network callbacks run
     * on the main thread; every use goes through ?. so a null handler skips the posted work.
     */
    private var mainHandler: Handler? = Handler(Looper.getMainLooper())

    override fun init() {
        // do nothing
    }

    /**
     * 重新加入群, 未登录IM时先登录
     *
     * @param chatRoomId 聊天室id
     */
    override fun enterGroup(chatRoomId: Long) {
        Logger.info(TAG, "reJoinGroup chatRoomId:$chatRoomId")
        // Unlike getGroupMembers, no cache check is made for an already-entered room;
        // reEnterChatRoom always runs, after a login when needed.
        val imLoginCtrl = ServiceManager.getService(ImServiceProvider::class.java).imLoginCtrl()
        if (!imLoginCtrl.isLogin()) {
            val imModuleLoginCtrl = ServiceManager.getService(GroupService::class.java).getImModuleLoginCtrl()
            // reEnterChatRoom runs only after login succeeds; a failed login shows a toast when
            // the message is non-empty and reports nothing else.
            imModuleLoginCtrl.login(object : ResultCallback<String> {
                override fun onSuccess(data: String) {
                    groupNet.reEnterChatRoom(chatRoomId)
                }

                override fun onError(code: Int, msg: String?) {
                    if (!msg.isNullOrEmpty()) {
                        ToastUtils.show(msg)
                    }
                }
            })
        } else {
            groupNet.reEnterChatRoom(chatRoomId)
        }
    }

    override fun clearCache() {
        // Empties the cache that groupNet also writes into.
        groupCache.clearAll()
    }

    /**
     * 退出群组
     *
     * @param chatRoomId 聊天室id
     */
    override fun leaveGroup(chatRoomId: Long) {
        Logger.info(TAG, "quitGroup chatRoomId:$chatRoomId")
        // Leaving is delegated entirely to groupNet, which holds the same cache.
        groupNet.quitChatRoom(chatRoomId)
    }

    /**
     * @param imGroupID 群id
     * @param message   消息内容
     * @param callback  回调
     */
    override fun createGroup(imGroupID: String, message: String, callback: V2TIMCallback?) {
        // Sends message as a text message into the conversation imGroupID; ForwardCallback relays
        // the outcome and lets callback be null.
        val conversationCtrl = ServiceManager.getService<ImServiceProvider>(ImServiceProvider::class.java).imConversationCtrl()
        conversationCtrl.joinGroup2(imGroupID, message, ForwardCallback(callback))
    }

    /**
     * 加入群, 已加入时直接回调
     *
     * @param chatRoomId   聊天室id
     * @param chatRoomType 聊天室类型
     */
    override fun fetchMembers(chatRoomId: Long, chatRoomType: Int, callback: StepListener?) {
        // Fast path: when the cached room is already marked isEnteredGroup, success is reported
        // synchronously with the cached id and name, with no login or network call.
        val itemByGroupId = groupCache.findByChatRoomId(chatRoomId)
        Logger.info(TAG, "joinGroup chatRoomId=$chatRoomId")
        if (itemByGroupId != null && itemByGroupId.isEnteredGroup()) {
            callback?.onSuccess(itemByGroupId.chatRoomId, itemByGroupId.groupName)
            return
        }
        val imLoginCtrl = ServiceManager.getService(ImServiceProvider::class.java).imLoginCtrl()
        // Logged in: enter at once; not logged in: log in first and let JoinGroupCallback enter
        // the room on success.
        if (!imLoginCtrl.isLogin()) {
            val imModuleLoginCtrl = ServiceManager.getService(GroupService::class.java).getImModuleLoginCtrl()
            // The callback keeps this controller so it can reach groupNet once login finishes.
            imModuleLoginCtrl.login(JoinGroupCallback(callback, this, chatRoomId, chatRoomType))
        } else {
            groupNet.enterChatRoom(chatRoomId, chatRoomType, callback)
        }
    }

    /**
     * 获取群聊天室状态
     *
     * @param groupId 群id
     * @return 群组信息, 未找到时为null
     */
    override fun getGroupInfo(groupId: Long): GroupInfo? {
        // Lookup by numeric room id; a miss is logged as a warning and gives null instead of
        // throwing.
        val itemByChatRoomId = groupCache.getInfoByChatRoomId(groupId)
        return itemByChatRoomId ?: run {
            Logger.warnFormat(TAG, "getGroupStub groupId=%d, has not found, return", groupId)
            null
        }
    }

    /**
     * 获取当前群聊天室状态
     */
    override fun getCurrentGroup(): GroupInfo? {
        // Returns whatever the cache holds as its last info, or null, without logging.
        return groupCache.getLastInfo()
    }

    override fun findGroupStub(convId: String): GroupInfo? {
        // Same as getChatRoomStateById but keyed by the IM conversation id string.
        val itemByChatRoomId = groupCache.getInfoByConversationId(convId)
        return itemByChatRoomId ?: run {
            Logger.warn(TAG, "getGroupStub convId:${convId}, has not found, return")
            null
        }
    }

    /**
     * 请求清空聊天室
     *
     * @param groupId 群id
     */
    override fun deleteGroup(groupId: Long) {
        Logger.infoFormat(TAG, "requestClear groupId=%d.", groupId)
        // The request carries only the room id; ClearGroupTask only logs the outcome, so the
        // caller learns nothing of the result.
        val req = ChatRoomExt.ClearReq()
        req.chatRoomId = groupId
        ClearGroupTask(req, groupId).execute(CachePolicy.NetOnly)
    }

    /**
     * 设置全员禁言
     *
     * @param groupId 群id
     * @param shutUp  是否开启全员禁言
     */
    override fun setMuted(groupId: Long, shutUp: Boolean) {
        Logger.infoFormat(TAG, "requestShutUpAllMemberReq groupId=%d, shutUp=%b.", groupId, shutUp)
        val req = ChatRoomExt.ShutUpAllMemberReq()
        req.chatRoomId = groupId
        // The flag is sent as a number: shutUp=true gives command 1, false gives 0. Failure is
        // only logged, with no toast.
        req.command = if (shutUp) 1 else 0
        ShutUpAllTask(req, groupId, shutUp).execute(CachePolicy.NetOnly)
    }

    /**
     * 设置群成员禁言
     *
     * @param groupId  群id
     * @param playerId 成员id
     * @param shutUp   是否禁言
     */
    override fun updateGroupFlag(groupId: Long, playerId: Long, shutUp: Boolean) {
        Logger.infoFormat(TAG, "requestShutUpMember groupId=%d, playerId=%d, shutUp=%b.", groupId, playerId, shutUp)
        val req = ChatRoomExt.ShutUpMemberReq()
        req.chatRoomId = groupId
        req.playerId = playerId
        // Same 1/0 encoding as setBannedToTalkAll; on failure ShutUpMemberTask also shows the
        // error text as a toast.
        req.command = if (shutUp) 1 else 0
        ShutUpMemberTask(req, groupId, playerId, shutUp).execute(CachePolicy.NetOnly)
    }

    /**
     * 撤回群消息
     *
     * @param groupId 群id
     * @param msg     要撤回的消息
     */
    override fun sendMessage(groupId: Long, msg: V2TIMMessage, nickName: String) {
        // Builds a recall request, not a send: only the message's seq goes into it, as msgReq, and
        // the task keeps the message for its log lines.
        Logger.infoFormat(TAG, "requestRecallMsg groupId=%d msgId=%s.", groupId, msg.seq)
        val req = ChatRoomExt.RecallMsgReq()
        req.chatRoomId = groupId
        req.msgReq = msg.seq
        // This controller is passed so a failure toast can be posted through mainHandler.
        RecallMsgTask(req, groupId, msg, this).execute(CachePolicy.NetOnly)
    }

    /**
     * 更新频道状态
     *
     * @param channelId 频道id
     * @param status    状态
     */
    override fun setRole(channelId: Long, status: Int) {
        // Only updates the cached status for channelId; no request is sent.
        groupCache.updateStatus(channelId, status)
    }

    /**
     * 分享动态到群
     *
     * @param dynamicID 动态id
     * @param imGroupID 群id
     * @param callback  回调
     */
    override fun requestDynamicTag(dynamicID: WebExt.DynamicOnlyTag, imGroupID: String, callback: ResultCallback<String>?) {
        Logger.info(TAG, "shareDynamic2Group dynamicID:$dynamicID")
        // Runs in a GlobalScope coroutine: fetch the UGC overview, build a
        // CustomSolraFenMessage, convert it to an IM message, report, then send.
        GlobalScope.launch {
            val changeReq = WebExt.GetUgcOverviewReq()
            changeReq.uniqueTag = dynamicID
            val result = WebExtCall.GetUgcOverviewCall(changeReq).awaitResponse()
            // A call error goes to notifyShareError on the UI thread, which relies on result.error
            // being non-null here.
            if (result.error != null) {
                ThreadUtil.runOnUiThread {
                    notifyShareError(callback, result)
                }
            } else {
                // If the response, its overview or its commonModule is null, -1 is reported and
                // return@launch ends the coroutine without sending.
                val data = result.data?.overView?.commonModule ?: run {
                    Logger.error(TAG, "shareDynamic2Group return, cause data == null")
                    ThreadUtil.runOnUiThread {
                        callback?.onError(-1, "UgcCommonModule is invalid")
                    }
                    return@launch
                }
                // Copies the protobuf tag into the message's own tag type, field by field: owner
                // id, event type, event id.
                val dynamicOnlyTag = CustomSolraFenMessage.DynamicOnlyTag(
                    dynamicID.dynamicOwnerId,
                    dynamicID.eventType,
                    dynamicID.eventId
                )
                val message = CustomSolraFenMessage(
                    dynamicOnlyTag,
                    data.userName,
                    data.icon,
                    data.title,
                    data.content,
                    data.imgs.map {
                        // Each image becomes an ImageInfo with url, width and height; an empty
                        // image list gives an empty array.
                        CustomSolraFenMessage.ImageInfo(it.imgUrl, it.width, it.height)
                    }.toTypedArray(),
                    data.likeNum,
                    data.commentNum,
                    data.createdAt,
                    data.actUrl,
                    data.canComment
                )
                val imMessage = ServiceManager.getService<ImServiceProvider>(ImServiceProvider::class.java)
                    .imMsgConverterCtrl().createCustomMessage(imGroupID, 2, message)
                // The converter can return null; in that case -1 is reported and nothing is sent
                // or reported.
                if (imMessage == null) {
                    Logger.error(TAG, "shareDynamic2Group return, cause message == null")
                    ThreadUtil.runOnUiThread {
                        callback?.onError(-1, "message is invalid")
                    }
                    return@launch
                }
                // The report entry is made before sending, so it is recorded even when the send
                // later fails.
                val eventId = dynamicID.eventId
                val reportParams = ReportParams("chat_post_share_group")
                reportParams.putParam("event_id", eventId.toString())
                reportParams.putParam("type", dynamicID.eventType.toString())
                ServiceManager.getService(ReportHub::class.java).reportEntry(reportParams)
                val imMessageCtrl = ServiceManager.getService<ImServiceProvider>(ImServiceProvider::class.java).imMessageCtrl()
                // SolraFenCallback moves both outcomes to the UI thread; success passes an
                // empty string.
                imMessageCtrl.sendMessage(imMessage, SolraFenCallback(callback))
            }
        }
    }

    override fun checkPermission(roomId: Long, path: String, callback: ResultCallback<Boolean>) {
        Logger.infoFormat("im_log_ChatShare", "shareScreenShotToChatRoom groupId=%d, path=%s", roomId, path)
        // The custom message is built from the screenshot path; the chat message goes to the cached
        // room's IM group (its conversation id), or to "" when the room is not cached.
        val customMessage = MessageBuilder.createCustomMessage(path, false)
        val chatRoomState = getGroupInfo(roomId)
        val chatMessage = MessageChat<Any>(
            2, chatRoomState?.conversationId ?: "", customMessage, 101
        )
        // Status starts at 1 and the send callbacks set it to 2 on success or 3 on failure, before
        // the message is added to the cache.
        chatMessage.status = 1
        val imMessageCtrl = ServiceManager.getService<ImServiceProvider>(ImServiceProvider::class.java).imMessageCtrl()
        imMessageCtrl.sendMessage(chatMessage,object : ImSendCallback {
            override fun onSuccess(msg: ImBaseMsg?) {
                Logger.info(TAG, "shareScreenShotToChatRoom msg success.")
                // Order: result toast, ShareSuccessEvent, status 2, caller's callback, then the
                // cache add posted to the main thread, so the cached message already holds its
                // final status.
                notifyShareResult(true)
                AppLogger.postCallback(ShareSuccessEvent())
                chatMessage.status = 2
                callback.onSuccess(true)
                postChatMessage(roomId,chatMessage)
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                Logger.errorFormat(TAG, "shareScreenShotToChatRoom msg error: code=%d, msg=%s", errorCode, errorMsg)
                notifyShareResult(false)
                chatMessage.status = 3
                // On failure the error code is also kept on the message in localCustomInt, and the
                // message is cached anyway.
                chatMessage.message.localCustomInt = errorCode
                callback.onError(errorCode, errorMsg)
                postChatMessage(roomId,chatMessage)
            }
        })
    }

    /**
     * Cache additions from IM send callbacks are posted so they run on the main thread; nothing is
     * added if mainHandler is null.
     */
    private fun postChatMessage(roomId:Long,chatMessage: MessageChat<*>){
        mainHandler?.post {
            groupCache.addMessage(roomId,chatMessage);
        }
    }

    /**
     * Posted to the main thread; the toast appears only when the top activity's class name equals
     * the given string, otherwise the result is silent.
     */
    private fun notifyShareResult(success: Boolean) {
        mainHandler?.post {
            val shareToast = if (success) R.string.share_success else R.string.share_fail
            if ("ChatMainActivity" == BaseApp.gStack.getTopActivity()?.javaClass?.simpleName){
                ToastUtils.show(ResourceUtil.getString(shareToast))
            }
        }
    }

    /**
     * Precondition: result.error is non-null, as shareDynamic2Group checks before calling; the !!
     * would throw otherwise.
     */
    private fun notifyShareError(callback: ResultCallback<String>?, result: ContinueResult<WebExt.GetUgcOverviewRes?>) {
        callback?.onError(result.error!!.getCode(), result.error!!.message)
    }

    /**
     * Continuation of getGroupMembers after login: fromType carries the chatRoomType given there.
     */
    private class JoinGroupCallback(
        private val listener: StepListener?,
        private val ctrl: ImGroupCtrl,
        private val groupId: Long,
        private val fromType: Int
    ) : ResultCallback<String> {
        override fun onSuccess(data: String?) {
            ctrl.groupNet.enterChatRoom(groupId, fromType, listener)
        }

        override fun onError(code: Int, msg: String?) {
            if (!msg.isNullOrEmpty()) {
                ToastUtils.show(msg)
            }
            // Failure reaches the listener as code -1; msg.toString() turns a null message into
            // the text "null".
            listener?.onError(-1, msg.toString())
        }

    }

    /**
     * Success is only logged; failure is logged and its message is toasted on the main thread
     * through the controller's mainHandler.
     */
    private class RecallMsgTask(
        req: ChatRoomExt.RecallMsgReq,
        private val groupId: Long,
        private val message: V2TIMMessage,
        private val imGroupCtrl: ImGroupCtrl
    ) : ChatRoomRequest.RecallMsgRequest(req) {

        override fun onResponse(response: ChatRoomExt.RecallMsgRes, fromCache: Boolean) {
            // The super calls keep the base request's own handling before the extra logging here.
            super.onResponse(response, fromCache)
            Logger.infoFormat(TAG, "requestRecallMsg groupId=%d msgId=%s success.", groupId, message.seq)
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.errorFormat(TAG, "requestRecallMsg groupId=%d msgId=%s error: %s.", groupId, message.msgID, error.message)
            imGroupCtrl.mainHandler?.post {
                showRecallError(error)
            }
        }

        companion object {
            /**
             * The toast text is the DataException's message.
             */
            private fun showRecallError(error: DataException) {
                ToastUtils.show(error.message)
            }
        }
    }

    /**
     * Only logs the outcome; neither result reaches the caller.
     */
    private class ShutUpAllTask(
        req: ChatRoomExt.ShutUpAllMemberReq,
        private val groupId: Long,
        private val shutUp: Boolean
    ) : ChatRoomRequest.ShutUpAllMemberRequest(req) {
        override fun onResponse(response: ChatRoomExt.ShutUpAllMemberRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.infoFormat(TAG, "requestShutUpAllMemberReq groupId=%d, shutUp=%b success.", groupId, shutUp)
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.errorFormat(TAG, "requestShutUpAllMemberReq(groupId=%d, shutUp=%b) error: %s", groupId, shutUp, error.message)
        }
    }

    /**
     * Logs success; on failure shows the error message as a toast directly inside onFailure, then
     * logs it.
     */
    private class ShutUpMemberTask(
        req: ChatRoomExt.ShutUpMemberReq,
        private val groupId: Long,
        private val playerId: Long,
        private val shutUp: Boolean
    ) : ChatRoomRequest.ShutUpMemberRequest(req) {
        override fun onResponse(response: ChatRoomExt.ShutUpMemberRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.infoFormat(
                TAG,
                "requestShutUpMember groupId=%d, playerId=%d, shutUp=%b success.",
                groupId,
                playerId,
                shutUp
            )
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            ToastUtils.show(error.message)
            Logger.errorFormat(
                TAG,
                "requestShutUpMember(groupId=%d, playerId=%d, shutUp=%b) error: %s",
                groupId,
                playerId,
                shutUp,
                error.message
            )
        }
    }

    /**
     * Relays both outcomes unchanged to the wrapped callback; with a null callback both are
     * dropped.
     */
    private class ForwardCallback(private val callback: V2TIMCallback?) : V2TIMCallback {
        override fun onError(code: Int, desc: String) {
            callback?.onError(code, desc)
        }

        override fun onSuccess() {
            callback?.onSuccess()
        }
    }

    /**
     * Logs on the calling thread, then hands each outcome to the caller on the UI thread via
     * ThreadUtil.
     */
    private class SolraFenCallback(private val callback: ResultCallback<String>?) : ImSendCallback {
        override fun onSuccess(msg: ImBaseMsg?) {
            Logger.info(TAG, "shareDynamic2Group success")
            ThreadUtil.runOnUiThread {
                notifyShareSuccess(callback)
            }
        }

        override fun onError(errorCode: Int, errorMsg: String?) {
            Logger.error(TAG, "shareDynamic2Group error:$errorCode, msg:$errorMsg")
            ThreadUtil.runOnUiThread {
                notifyShareErrorCallback(callback, errorCode, errorMsg)
            }
        }

        companion object {
            private fun notifyShareSuccess(callback: ResultCallback<String>?) {
                // Success carries no payload, only an empty string.
                callback?.onSuccess("")
            }

            private fun notifyShareErrorCallback(callback: ResultCallback<String>?, errorCode: Int, errorMsg: String?) {
                callback?.onError(errorCode, errorMsg)
            }
        }
    }

    /**
     * Logs the outcome of a room clear; nothing is reported back to requestClear's caller.
     */
    private class ClearGroupTask(req: ChatRoomExt.ClearReq, private val groupId: Long) : ChatRoomRequest.ClearRequest(req) {
        override fun onResponse(response: ChatRoomExt.ClearRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.infoFormat(TAG, "requestClear groupId=%d success.", groupId)
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.errorFormat(TAG, "requestClear groupId=%d error: %s.", groupId, error.message)
        }
    }

    companion object {
        /**
         * Shared log tag for this class and its nested tasks; only the first log line of
         * shareScreenShotToChatRoom uses a different tag.
         */
        private const val TAG = "ImGroupCtrl"
    }
}
